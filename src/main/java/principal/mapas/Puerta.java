/*
 * Door area loaded from the map; on each update it builds a 32 by 32 box at the player's position
 * and, if the box overlaps the area, asks GestorJuego to switch to this door's map.
 */
package principal.mapas;

import java.awt.Point;
import java.awt.Rectangle;

import principal.ElementosPrincipales;
import principal.maquinaestado.estados.juego.GestorJuego;

public class Puerta {
	public Rectangle area;
	public String ruta; 
	public Point salida;
	
	public Puerta(Rectangle area,String ruta ,Point salida) {
		this.area = area;
		this.ruta = ruta;
		this.salida = salida;
	}
	
	public void actualizar(){
		Point p = ElementosPrincipales.jugador.getPosicion();
		Rectangle areaJugador = new Rectangle(p.x, p.y, 32, 32);
		if(area.intersects(areaJugador)) {
			GestorJuego.cambiarMapa(this);
		}
	}
}
