/*
 * Keeps a rectangular map area stocked with enemies of one id in a shared list. The constructor
 * turns the pixel area into tiles and builds puntos, one entry per tile in row order, with null
 * where a collision rectangle overlaps. It then runs the same count-and-refill step that
 * actualizar repeats. The count includes only enemies of this id whose tile lies inside the area.
 */
package principal.entes;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import principal.herramientas.T;

public class GeneradorEnemigos {
	public ArrayList<Point> puntos;
	public ArrayList<Rectangle> colisiones;
	public final ArrayList<Enemigo> enemigos;
	Rectangle area;
	int maxEnemigos, minEnemigos, id;
	
	/**
	 * @param areaO area en pixeles(formato: x, y, width, height)
	 */
	public GeneradorEnemigos(ArrayList<Rectangle> colisiones, Rectangle areaO, int maxEnemigos, int minEnemigos, int id, ArrayList<Enemigo> enemigos) {
		this.enemigos = enemigos;
		// Pixel to tile by integer division: (100, 64, 200, 96) becomes (3, 2, 6, 3).
		this.area = new Rectangle(areaO.x/32, areaO.y/32, areaO.width/32, areaO.height/32);
		this.maxEnemigos = maxEnemigos;
		this.minEnemigos = minEnemigos;
		this.id = id;
		this.colisiones = colisiones;
		puntos = new ArrayList<Point>();
		// Row-major order makes index y * width + x match the random pick below.
		for (int y = 0; y < area.height; y++) {
			for (int x = 0; x < area.width; x++) {
				boolean disponible = true;
					for (Rectangle r : colisiones) {
						if (!disponible) break;
						// Tests the tile's 32 px square in pixels against each collision
						// rectangle.
						if (r.intersects(new Rectangle((x+area.x)*32, (y+area.y)*32, 32, 32))) {
							disponible = false;
						}
					}
				if (disponible) {
					puntos.add(new Point(x+area.x, y+area.y));
				} else {
					puntos.add(null);
				}
			}
		}
		int enemigosActuales = 0;
		for (Enemigo enemigo : this.enemigos) {
			if (enemigo.id == this.id)
				if(this.area.intersects(new Rectangle((int)(enemigo.posX/32), (int)(enemigo.posY/32), 1, 1))) {
					enemigosActuales += 1;
				}
		}
		// Spawning starts only once the count drops below minEnemigos, then fills up to
		// maxEnemigos. A pick that lands on a blocked tile is retried; an area with no free tile
		// spawns nothing.
		if(enemigosActuales < minEnemigos && puntos.stream().anyMatch(p -> p != null)) {
			for(int i = enemigosActuales; i < maxEnemigos; i++) {
				// A random index over every tile; each attempt builds an Enemigo, which is dropped
				// if the tile is blocked.
				int r = (int)T.getRandom(0, this.area.width*this.area.height);
				Enemigo enemigo = new Enemigo(id);
				if (puntos.get(r) == null) i--;
				else {
					enemigo.setPos(puntos.get(r).x*32, puntos.get(r).y*32);
					enemigos.add(enemigo);
				}
			}
		}
	}
	
	/**
	 * Repeats the constructor's count and refill on every call.
	 */
	public void actualizar() {
		int enemigosActuales = 0;
		for (Enemigo enemigo : this.enemigos) {
			if (enemigo.id == this.id)
				if(this.area.intersects(new Rectangle((int)(enemigo.posX/32), (int)(enemigo.posY/32), 1, 1))) {
					enemigosActuales += 1;
				}
		}
		if(enemigosActuales < minEnemigos && puntos.stream().anyMatch(p -> p != null)) {
			for(int i = enemigosActuales; i < maxEnemigos; i++) {
				int r = (int)T.getRandom(0, this.area.width*this.area.height);
				Enemigo enemigo = new Enemigo(id);
				if (puntos.get(r) == null) i--;
				else {
					enemigo.setPos(puntos.get(r).x*32, puntos.get(r).y*32);
					enemigos.add(enemigo);
				}
			}
		}
	}
	
}
