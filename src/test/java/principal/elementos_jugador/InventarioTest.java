/*
 * Tests of the player's inventory and toolbar on a fresh game with no boss on the map. They cover
 * stacking, replacing a slot and choosing a slot by number key. They also cover eating food and
 * which enemies an item hits, given its reach and the player's facing.
 */
package principal.elementos_jugador;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import principal.ElementosPrincipales;
import principal.Partida;
import principal.control.GestorControles;
import principal.elementos_jugador.inventario.Objeto;
import principal.elementos_jugador.inventario.RegistroElementos;
import principal.elementos_jugador.inventario.Toolbar;
import principal.entes.Enemigo;
import principal.entes.Jugador;
import principal.maquinaestado.estados.juego.GestorJuego;

class InventarioTest
{
    GestorJuego gj;
    Jugador jugador;
    
    @BeforeEach
    void partida()
    {
        gj= Partida.nueva();
        jugador= ElementosPrincipales.jugador;
        ElementosPrincipales.mapa.jefe= null;
    }
    
    @Test
    void losObjetosIgualesSeApilanHasta99()
    {
        Inventario inv= jugador.inventario;
        // Two pickups of apple 1001 merge into one stack of 2.
        inv.recogerObjeto(RegistroElementos.getObjeto(1001));
        inv.recogerObjeto(RegistroElementos.getObjeto(1001));
        assertEquals(1, inv.objetos.size());
        assertEquals(2, inv.getObjeto(1001).cantidad);
        
        Objeto muchos= RegistroElementos.getObjeto(1001);
        muchos.cantidad= 98;
        inv.recogerObjeto(muchos); //2 + 98 pasa de 99: otra pila
        assertEquals(2, inv.objetos.size());
        assertEquals(2, inv.objetos.get(0).cantidad);
        // The overflowing pickup becomes a second stack in inventory slot 1.
        assertEquals(1, inv.objetos.get(1).ranuraInventario);
    }
    
    @Test
    void asignarUnaRanuraOcupadaDevuelveElObjetoAlInventario()
    {
        Toolbar tb= jugador.toolbar;
        Objeto espada= RegistroElementos.getObjeto(2002), pan= RegistroElementos.getObjeto(1003);
        tb.aignarObjeto(espada, 3);
        // Reassigning slot 3 puts the bread there and sends the sword back to the inventory with
        // enToolbar cleared.
        tb.aignarObjeto(pan, 3);
        assertSame(pan, tb.elementos[3]);
        assertTrue(pan.enToolbar);
        assertFalse(espada.enToolbar);
        assertSame(espada, jugador.inventario.getObjeto(2002));
    }
    
    @Test
    void lasTeclasNumericasEligenRanura()
    {
        // Index 9 of numeros is the 0 key, and it selects toolbar slot 9.
        GestorControles.teclado.numeros[9].teclaPulsada(); //tecla 0
        Partida.ticks(gj, 1);
        assertEquals(9, jugador.toolbar.ranuraActual);
    }
    
    @Test
    void laComidaDaCaloriasYSeGasta()
    {
        Objeto manzana= RegistroElementos.getObjeto(1001);
        manzana.cantidad= 2;
        jugador.toolbar.aignarObjeto(manzana, 0);
        jugador.estado.Cal= 0;
        // With attack held, each tick uses the apple in slot 0 once. The first use raises calories
        // from 0 to about 200000; the second empties the slot, leaving an item with id 0 there.
        GestorControles.teclado.atacando= true;
        Partida.ticks(gj, 1);
        assertEquals(200000, jugador.estado.Cal, 1);
        assertEquals(1, manzana.cantidad);
        Partida.ticks(gj, 1);
        assertEquals(0, jugador.toolbar.elementos[0].id); //gastada: la ranura queda vacia
    }
    
    @Test
    void elArmaGolpeaSoloEnSuAlcanceHaciaDondeMira()
    {
        jugador.toolbar.aignarObjeto(RegistroElementos.getObjeto(2003), 0); //lanza: 32x192 hacia abajo
        Enemigo lejos= Partida.enemigoJunto(0, 0, 160);
        lejos.estado.HPMax= lejos.estado.HP= 1000;
        jugador.direccion= 1; //mira arriba
        GestorControles.teclado.atacando= true;
        Partida.ticks(gj, 1);
        assertEquals(1000, lejos.estado.HP);
        
        // Facing down toward the enemy 160 px below puts it within the lance's reach.
        jugador.direccion= 0;
        Partida.ticks(gj, 1);
        assertTrue(lejos.estado.HP< 1000);
    }
    
    @Test
    void otroObjetoGolpeaSoloAlQueToca()
    {
        jugador.toolbar.aignarObjeto(RegistroElementos.getObjeto(1004), 0);
        // An enemy 64 px to the right is not touched; once moved to overlap the player by 16 px,
        // it is hit.
        Enemigo e= Partida.enemigoJunto(0, 64, 0);
        e.estado.HPMax= e.estado.HP= 1000;
        GestorControles.teclado.atacando= true;
        Partida.ticks(gj, 1);
        assertEquals(1000, e.estado.HP);
        
        e.setPos(jugador.posX+ 16, jugador.posY);
        jugador.estado.strenght= 1000; //que el multiplicador 1 no trunque a 0
        Partida.ticks(gj, 1);
        assertTrue(e.estado.HP< 1000);
    }
}
