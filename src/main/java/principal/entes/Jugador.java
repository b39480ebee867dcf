/*
 * Holds the player's map position and moves it each update from the keyboard, cycling a four-frame
 * walk animation. Steps are blocked by the map's collision areas and borders. The player is drawn
 * at areaJugador in the screen centre, so collisions are tested in screen space against areas the
 * map computed around the player. The player also owns its stats, inventory and toolbar, and
 * updates the stats and toolbar every tick.
 */
package principal.entes;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import principal.Constantes;
import principal.ElementosPrincipales;
import principal.control.GestorControles;
import principal.control.Teclado;
import principal.elementos_jugador.Estado;
import principal.elementos_jugador.Inventario;
import principal.elementos_jugador.inventario.Toolbar;
import principal.herramientas.DibujoDebug;
import principal.mapas.MapaTiled;
import principal.sprites.HojaSprites;

public class Jugador
{
    public double posX, posY; //Pixeles del mapa
    
    /**
     * Se dibuja en el centro de la pantalla; las comprobaciones en pantalla usan esta caja.
     */
    public final Rectangle areaJugador= new Rectangle(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y, 32, 32);
    
    public final Estado estado= new Estado(Constantes.RUTA_ESTADO_JUGADOR, true);
    public final Inventario inventario= new Inventario();
    public final Toolbar toolbar= new Toolbar();
    
    public int direccion= 0; //0 abajo, 1 arriba, 2 derecha, 3 izquierda
    public int capaActual;
    
    private final double velocidad= 2;
    private double xAreas, yAreas;
    private int animacion= 0, contadorAnimacion= 0;
    private final HojaSprites hoja= new HojaSprites(Constantes.RUTA_HOJA_JUGADOR, 32, false);
    
    public Jugador()
    {
        // ElementosPrincipales.mapa must already be set, since the start point and layer come from
        // it.
        posX= ElementosPrincipales.mapa.puntoInicial.x;
        posY= ElementosPrincipales.mapa.puntoInicial.y;
        capaActual= ElementosPrincipales.mapa.capaInicial;
    }
    
    public void actualizar()
    {
        Teclado teclado= GestorControles.teclado;
        boolean enMovimiento= false;
        xAreas= posX; //Las areas de colision en pantalla se calcularon desde aqui
        yAreas= posY;
        
        // Each held direction is tried on its own, so diagonal input moves on both axes and still
        // slides along a wall when one axis is blocked. The last direction tried sets the facing
        // even when its step fails.
        if(teclado.abajo) enMovimiento|= mover(0, velocidad, 0);
        if(teclado.arriba) enMovimiento|= mover(0, -velocidad, 1);
        if(teclado.derecha) enMovimiento|= mover(velocidad, 0, 2);
        if(teclado.izquierda) enMovimiento|= mover(-velocidad, 0, 3);
        
        // The frame advances every 10 moving ticks and wraps after 4, so one walk cycle takes 40
        // ticks. Standing still shows frame 0.
        if(enMovimiento&& ++contadorAnimacion% 10== 0) animacion= (animacion+ 1)% 4;
        if(!enMovimiento) animacion= 0;
        
        estado.actualizar();
        toolbar.actualizar();
    }
    
    /**
     * Da el paso solo si la caja queda libre de colisiones y dentro de los bordes del mapa.
     */
    private boolean mover(double dx, double dy, int direccion)
    {
        this.direccion= direccion;
        MapaTiled mapa= ElementosPrincipales.mapa;
        Rectangle futura= new Rectangle(areaJugador);
        // Shifts the screen box by how far the candidate position is from where the areas were
        // computed. After an accepted step earlier in this tick, that step is included: two
        // accepted steps of 2 give an offset of 4.
        futura.translate((int) (posX+ dx- xAreas), (int) (posY+ dy- yAreas));
        
        for(Rectangle r: mapa.areasColisionActualizadas)
            if(r.intersects(futura)) return false;
        
        // The unmoved screen box must fit wholly inside the borders the map gives for the
        // candidate position.
        if(!mapa.getBordes((int) (posX+ dx), (int) (posY+ dy)).contains(areaJugador)) return false;
        
        posX+= dx;
        posY+= dy;
        return true;
    }
    
    public Point getPosicion()
    {
        return new Point((int) posX, (int) posY);
    }
    
    public Point getPosicionMapa()
    {
        // Truncates pixels to tiles: (70, 31) gives (2, 0).
        return new Point((int) posX/ 32, (int) posY/ 32);
    }
    
    public void dibujar(Graphics g)
    {
        // The facing picks the sheet column and the animation frame picks the row.
        DibujoDebug.dibujarImagen(g, hoja.getSprite(direccion, animacion).getImagen(), areaJugador.x, areaJugador.y);
    }
}
