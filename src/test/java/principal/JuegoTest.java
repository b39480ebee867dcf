/*
 * End-to-end tests that advance GestorJuego tick by tick and then check the shared static state:
 * player position, map, inventory, open menu, loaded sounds and pixels of an off-screen frame.
 * Input is faked by setting flags on the static keyboard and on the mouse of Partida.sd. Each test
 * starts from Partida.nueva, which clears the keys and closes the menu. Positions are in pixels
 * over 32 px tiles.
 */
package principal;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.sound.sampled.FloatControl;

import org.junit.jupiter.api.Test;

import principal.control.GestorControles;
import principal.control.Teclado;
import principal.elementos_jugador.inventario.RegistroElementos;
import principal.entes.Jugador;
import principal.graficos.SuperficieDibujo;
import principal.interfaz_usuario.GUI;
import principal.interfaz_usuario.MenuTutorial;
import principal.mapas.MapaTiled;
import principal.mapas.Puerta;
import principal.maquinaestado.estados.juego.GestorJuego;
import principal.maquinaestado.estados.menu.Boton;
import principal.sonido.SoundController;

class JuegoTest
{
    /**
     * The keyboard the game reads, so setting its flags is how key presses are faked.
     */
    Teclado teclado= GestorControles.teclado;
    
    /**
     * Renders one frame into a new RGB image of the game's size so tests can sample its pixels.
     */
    static BufferedImage pantalla(GestorJuego gj)
    {
        BufferedImage img= new BufferedImage(Constantes.ANCHO_JUEGO, Constantes.ALTO_JUEGO, BufferedImage.TYPE_INT_RGB);
        Graphics g= img.getGraphics();
        gj.dibujar(g);
        g.dispose();
        return img;
    }
    
    /**
     * Teleports the player and runs one tick so the game reacts at the new spot; the door tests
     * rely on the map switch happening within that tick.
     */
    static void ponerJugador(GestorJuego gj, int x, int y)
    {
        ElementosPrincipales.jugador.posX= x;
        ElementosPrincipales.jugador.posY= y;
        Partida.ticks(gj, 1); //las areas de colision se recalculan desde aqui
    }
    
    @Test
    void alEmpezarElJugadorEstaEnElPrimerMapaConElTutorialAbierto()
    {
        Partida.nueva();
        // A second GestorJuego is built after nueva, so the -1 menu index that nueva set is
        // replaced by the one the constructor opens, expected to be 1, the tutorial.
        GestorJuego gj= new GestorJuego(new SuperficieDibujo(Constantes.ANCHO_JUEGO, Constantes.ALTO_JUEGO));
        assertEquals(1, GestorJuego.gui.menuActual);
        assertEquals("pradera", ElementosPrincipales.mapa.nombre);
        assertEquals(ElementosPrincipales.mapa.puntoInicial, ElementosPrincipales.jugador.getPosicion());
        assertEquals(3+ 2, ElementosPrincipales.mapa.enemigosMapa.size()); //cada area llena hasta su max
        
        Partida.ticks(gj, 30); //el menu pausa el juego
        assertEquals(ElementosPrincipales.mapa.puntoInicial, ElementosPrincipales.jugador.getPosicion());
        assertEquals(((MenuTutorial) GestorJuego.gui.menus[1]).paginas[0].getRGB(5, 5), pantalla(gj).getRGB(5, 5));
    }
    
    @Test
    void elTutorialPasaPaginasYSeCierra()
    {
        GestorJuego gj= Partida.nueva();
        GUI gui= GestorJuego.gui;
        gui.menuActual= 1;
        MenuTutorial tutorial= (MenuTutorial) gui.menus[1];
        Boton siguiente= tutorial.botonesMenu.stream().filter(b -> b.tipo.equals("paginadorR")).findFirst().get();
        Partida.sd.raton.posicion.setLocation(siguiente.area.x+ 1, siguiente.area.y+ 1);
        Partida.sd.raton.pulsado= true;
        
        Partida.ticks(gj, 1);
        assertEquals(1, tutorial.pag);
        Partida.ticks(gj, 10); //mantenido: el cooldown no deja pasar otra
        assertEquals(1, tutorial.pag);
        // Page 2 arrives between ticks 12 and 21 of the hold, so the repeat delay is more than 10
        // ticks and at most 20.
        Partida.ticks(gj, 10);
        assertEquals(2, tutorial.pag);
        // Still held on page 2, the tutorial closes within 15 more ticks and menuActual falls to
        // -1.
        Partida.ticks(gj, 15);
        assertEquals(-1, gui.menuActual);
        
        Partida.sd.raton.pulsado= false;
        gui.menuActual= 1;
        // With the mouse released, the back key alone closes the reopened tutorial in one tick.
        teclado.atras= true;
        Partida.ticks(gj, 1);
        assertEquals(-1, gui.menuActual);
    }
    
    @Test
    void alCaminarLosMurosYLosBordesLoDetienen()
    {
        GestorJuego gj= Partida.nueva();
        Jugador j= ElementosPrincipales.jugador;
        ponerJugador(gj, 300, 200);
        teclado.derecha= true;
        Partida.ticks(gj, 10);
        // Ten ticks move the player from 300 to 320, which is 2 px per tick.
        assertEquals(320, j.posX);
        Partida.ticks(gj, 40);
        assertEquals(384- 32, j.posX); //muro en x= 384
        
        teclado.derecha= false;
        teclado.izquierda= true;
        // 300 ticks could cover 600 px, far more than the distance, so the player must end against
        // the edge; direccion 3 is the value that walking left leaves.
        Partida.ticks(gj, 300);
        assertEquals(16, j.posX); //borde a 15 px
        assertEquals(3, j.direccion);
    }
    
    @Test
    void recogerTomaElObjetoQueToca()
    {
        GestorJuego gj= Partida.nueva();
        ponerJugador(gj, 3* 32, 8* 32); //manzana en el tile (3, 8)
        teclado.recogiendo= true;
        Partida.ticks(gj, 3);
        assertEquals(1, ElementosPrincipales.jugador.inventario.getObjeto(1001).cantidad);
        assertEquals(1, ElementosPrincipales.jugador.inventario.objetos.size());
    }
    
    @Test
    void lasPuertasCambianDeMapaYLaMusicaLasSigue() throws Exception
    {
        GestorJuego gj= Partida.nueva();
        Partida.ticks(gj, 1);
        FloatControl ganancia= (FloatControl) SoundController.sonidos.get("pradera").clip.getControl(FloatControl.Type.MASTER_GAIN);
        assertEquals(ganancia.getMinimum(), ganancia.getValue()); //empieza en silencio
        Thread.sleep(100);
        assertTrue(SoundController.sonidos.get("pradera").clip.isRunning());
        SoundController.fadeInloop("pradera", 0.05f);
        assertEquals(-10f, ganancia.getValue(), 0.01);
        
        // (920, 300) lies on a door to guarida; the player lands on tile (2, 7) and the sound map
        // is left empty.
        ponerJugador(gj, 920, 300);
        MapaTiled mapa2= ElementosPrincipales.mapa;
        assertEquals("guarida", mapa2.nombre);
        assertEquals(new Point(2* 32, 7* 32), ElementosPrincipales.jugador.getPosicion());
        assertTrue(SoundController.sonidos.isEmpty());
        
        // (10, 230) leads back to pradera at tile (27, 9), and the pradera sound is registered
        // again.
        ponerJugador(gj, 10, 230);
        assertEquals("pradera", ElementosPrincipales.mapa.nombre);
        assertEquals(new Point(27* 32, 9* 32), ElementosPrincipales.jugador.getPosicion());
        assertNotNull(SoundController.sonidos.get("pradera"));
        
        // A Puerta with an empty rectangle is passed straight to cambiarMapa, loading hojas.json
        // with the player at the origin.
        GestorJuego.cambiarMapa(new Puerta(new Rectangle(), "mapas/hojas.json", new Point(0, 0)));
        assertEquals(new Color(110, 110, 110).getRGB(), pantalla(gj).getRGB(Constantes.CENTRO_MARGEN_X+ 40, Constantes.CENTRO_MARGEN_Y+ 5)); //tile de la segunda hoja
    }
    
    @Test
    void elHudMuestraRanurasYBarrasSobreElJugador()
    {
        GestorJuego gj= Partida.nueva();
        GUI gui= GestorJuego.gui;
        Jugador j= ElementosPrincipales.jugador;
        j.toolbar.aignarObjeto(RegistroElementos.getObjeto(2002), 2);
        j.estado.HP= j.estado.HPMax/ 2;
        BufferedImage img= pantalla(gj);
        
        assertEquals(new Color(230, 200, 40).getRGB(), img.getRGB(Constantes.CENTRO_MARGEN_X+ 16, Constantes.CENTRO_MARGEN_Y+ 16)); //el jugador
        // Slots are 32 px wide with distancia between them, so slot 2 starts at xInicial + 2 * (32
        // + distancia); the sampled pixel is its horizontal middle, 8 px down.
        assertEquals(Color.lightGray.getRGB(), img.getRGB(gui.xInicial+ (32+ gui.distancia)* 2+ 16, gui.yInicial+ 8));
        assertEquals(gui.colorHP.getRGB(), img.getRGB(gui.xInicial+ 2, gui.yHP+ 2));
        // At half HP the start of the bar has colorHP, but the point at three quarters of
        // anchoBarras does not.
        assertNotEquals(gui.colorHP.getRGB(), img.getRGB(gui.xInicial+ gui.anchoBarras* 3/ 4, gui.yHP+ 2));
    }
    
    @Test
    void laVidaSeRegeneraConCalorias()
    {
        GestorJuego gj= Partida.nueva();
        Jugador j= ElementosPrincipales.jugador;
        j.estado.HP= 10;
        double cal= j.estado.Cal;
        Partida.ticks(gj, 60);
        assertTrue(j.estado.HP> 10);
        assertTrue(j.estado.Cal< cal);
    }
    
    @Test
    void laVistaDebugMuestraLaMallaYLasColisiones()
    {
        GestorJuego gj= Partida.nueva();
        ponerJugador(gj, 160, 160);
        // The player's corner is drawn at the centre margins, so the wall at world (384, 96)
        // appears at its world position minus the player's (160, 160) plus those margins.
        int xMuro= 384- 160+ Constantes.CENTRO_MARGEN_X, yMuro= 96- 160+ Constantes.CENTRO_MARGEN_Y;
        assertNotEquals(Color.red.getRGB(), pantalla(gj).getRGB(xMuro, yMuro));
        
        teclado.debug= true;
        BufferedImage img= pantalla(gj);
        assertEquals(Color.red.getRGB(), img.getRGB(xMuro, yMuro));
        assertEquals(Color.cyan.getRGB(), img.getRGB(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y));
    }
}
