/*
 * An enemy whose stats, sprite size, animation timing and drops come from enemigos/(id+1).json,
 * with one estado picked at random from the file. Each actualizar call moves the detection square
 * into screen coordinates. While it overlaps the player, the enemy refreshes its path node from
 * mapa.d every 30 ticks, steps toward that node one axis at a time through mover, and attacks on
 * contact. posX/posY and getAreaPosicional are world pixels, which collision uses. getArea and
 * areaDeteccion are screen pixels relative to the player. dibujar draws the sprite, a name label
 * and an HP bar.
 */
package principal.entes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import principal.Constantes;
import principal.ElementosPrincipales;
import principal.dijkstra.Nodo;
import principal.elementos_jugador.Estado;
import principal.elementos_jugador.inventario.Objeto;
import principal.elementos_jugador.inventario.RegistroElementos;
import principal.herramientas.CargadorRecursos;
import principal.herramientas.DibujoDebug;
import principal.herramientas.T;
import principal.mapas.MapaTiled;
import principal.sprites.HojaSprites;

public class Enemigo{
	int id;
	private Rectangle areaDeteccionRelativa;
	private Rectangle areaDeteccion;
	public double posX, posY;
	public Nodo siguienteNodo;
	public boolean jugadorDetectado, choco, enMovimiento;
	/**
	 * Runs from 0 to 600 and then wraps; it paces path refreshes and animation frames.
	 */
	protected int contadorActualizacion;
	/**
	 * 0 down, 1 up, 2 right, 3 left, as set in actualizar; used as the sprite row.
	 */
	protected int direccion = 0;
	int animacion = 0;
	int framesAnim;
	double segsAnim;
	public Estado estado;
	public int lado;
	/**
	 * One sprite sheet per enemy id, shared by all instances and loaded on first use, so ids must
	 * be 0 to 2.
	 */
	private static HojaSprites[] hojas = new HojaSprites[3];
	public ArrayList<Objeto> drops = new ArrayList<Objeto>();
	
	public Enemigo(int id) {
		posX = 0;
		posY = 0;
		this.id = id;
		String infoString = CargadorRecursos.leerArchivoTexto("enemigos/"+(id+1)+".json");
		JSONObject info = T.getObjetoJSON(infoString);
		JSONArray estados = (JSONArray)info.get("estados");
		estado = new Estado((JSONObject)estados.get((int)T.getRandom(0, estados.size())), false);
		lado = T.getIntJSON(info, "lado");
		// A square centered on the enemy, half-side 320 * tanh(sentidos). For sentidos 1, tanh is
		// about 0.7616, giving x = y = -243 and side 487.
		areaDeteccionRelativa = new Rectangle((int)(-Math.tanh(estado.sentidos)*32*10), (int)(-Math.tanh(estado.sentidos)*32*10), (int)(Math.tanh(estado.sentidos)*32*20), (int)(Math.tanh(estado.sentidos)*32*20));
		areaDeteccion = new Rectangle(areaDeteccionRelativa);
		if (hojas[id] == null)
			hojas[id] = new HojaSprites(Constantes.CARPETA_ENEMIGOS+(id+1)+".png", lado, false);
		JSONObject animacion = T.getObjetoJSON(info.get("animacion").toString());
		framesAnim = T.getIntJSON(animacion, "frames");
		segsAnim = T.getDoubJSON(animacion, "segs");
		JSONArray dropsJSON = T.getArrayJSON(info.get("drops").toString());
		for (int i = 0; i<dropsJSON.size(); i++) {
			JSONObject drop = T.getObjetoJSON(dropsJSON.get(i).toString());
			int dropId = T.getIntJSON(drop, "id");
			int count = T.getIntJSON(drop, "count");
			// Each drop entry sets cantidad from its "count" field on the object the registry
			// returns.
			Objeto objeto = RegistroElementos.getObjeto(dropId);
			objeto.cantidad = count;
			drops.add(objeto);
		}
	}
	
	public void actualizar (MapaTiled mapa) {
		// Converts world position to screen position so it can be compared with the player's
		// screen area.
		int puntoX = (int)(this.posX - ElementosPrincipales.jugador.posX + Constantes.CENTRO_MARGEN_X);
		int puntoY = (int)(this.posY - ElementosPrincipales.jugador.posY + Constantes.CENTRO_MARGEN_Y);
		this.areaDeteccion.x = areaDeteccionRelativa.x + puntoX;
		this.areaDeteccion.y = areaDeteccionRelativa.y + puntoY;
		Point puntoMapa = new Point((int)(posX/32), (int)(posY/32));
		if (areaDeteccion.intersects(ElementosPrincipales.jugador.areaJugador)) {
			jugadorDetectado = true;
			// Refreshes the target node only every 30 ticks, and only while the map has a path
			// graph, storing a copy.
			if (contadorActualizacion%30 == 0 && mapa.d != null) {
				Nodo nodo = mapa.d.encontrarSiguienteNodoEnemigo(puntoMapa);
				if (nodo != null)
					siguienteNodo = new Nodo(nodo.pos, nodo.distancia);
			}
			if (siguienteNodo != null) {
				// agilidad/strenght truncated to one decimal: agilidad 7 and strenght 3 give 23.33
				// → 23 → 2.3 px per axis per tick.
				double velocidad = (((double)estado.agilidad/estado.strenght*10)-(((double)estado.agilidad/estado.strenght*10)%1))/10;
				// A node distance of -1 leaves the enemy in place this tick.
				if (siguienteNodo.distancia != -1) {
					// Node positions are relative to centroMapa, so they are offset into map tiles
					// and then scaled by 32 px.
					Point puntoNodo = new Point(siguienteNodo.pos.x + mapa.d.centroMapa.x, siguienteNodo.pos.y + mapa.d.centroMapa.y);
					double posXf = this.posX;
					double posYf = this.posY;
					int xSiguienteNodo = puntoNodo.x*32;
					int ySiguienteNodo = puntoNodo.y*32;
					// Each axis calls mover on its own. The y step reuses posXf even if the x step
					// was blocked. A step never passes the node, and the ceil and floor snap to
					// whole pixels on the side of the target.
					if (this.posX < xSiguienteNodo) {
						posXf += Math.min(velocidad, xSiguienteNodo - this.posX);
						direccion = 2;
						this.mover(posXf, posYf, mapa);
						this.posX = Math.ceil(this.posX);
					}
					if (this.posX > xSiguienteNodo) {
						posXf -= Math.min(velocidad, this.posX - xSiguienteNodo);
						direccion = 3;
						this.mover(posXf, posYf, mapa);
						this.posX = Math.floor(this.posX);
					}
					if (this.posY < ySiguienteNodo) {
						posYf += Math.min(velocidad, ySiguienteNodo - this.posY);
						direccion = 0;
						this.mover(posXf, posYf, mapa);
						this.posY = Math.ceil(this.posY);
					}
					if (this.posY > ySiguienteNodo) {
						posYf -= Math.min(velocidad, this.posY - ySiguienteNodo);
						direccion = 1;
						this.mover(posXf, posYf, mapa);
						this.posY = Math.floor(this.posY);
					}
					if (enMovimiento) {
						this.animar();
					}
				}
				} else {
					// With no node, the sprite resets to its first frame.
					animacion = 0;
				}
			// Stats update only while the player is detected.
			estado.actualizar();
			//if true, se choca con el jugador
			if(this.getArea().intersects(ElementosPrincipales.jugador.areaJugador)) {
				// Deals attack value 1 on every tick the areas overlap.
				estado.atacar(ElementosPrincipales.jugador.estado, 1);
			}
		} else {
			jugadorDetectado = false;
		}
		// The counter wraps at 600 to stay bounded.
		if (contadorActualizacion >= 10*60) contadorActualizacion = 0;
		else contadorActualizacion++;
	}
	
	public void animar() {
		// Ticks per frame assumes 60 ticks per second: 4 frames over 0.5 s is 8 fps, so 60/8 = 7.5
		// → 7. Rates above 60 fps make this 0 and the modulo throws.
		int ticksPorFrame = (int)(60/(framesAnim/segsAnim));
		if (contadorActualizacion%ticksPorFrame == 0) {
			animacion++;
			if (animacion >= framesAnim)
				animacion = 0;
		}
	}
	
	public void dibujar(Graphics g, int puntoX, int puntoY) {
		DibujoDebug.dibujarImagen(g, hojas[id].getSprite(direccion, animacion).getImagen(), puntoX, puntoY);
		g.setFont(g.getFont().deriveFont(8f));
		// The label sits 8 px above the sprite in 8pt, and the font is then set to 12pt.
		DibujoDebug.dibujarString(g, estado.nombre + " Nv:" + estado.nivel, puntoX, puntoY-8, Color.red);
		g.setFont(g.getFont().deriveFont(12f));
		int anchoBarra = (int)((lado/estado.HPMax)*(estado.HP));
		DibujoDebug.dibujarRectanguloRelleno(g, puntoX, puntoY-5, anchoBarra, 2, Color.red);
	}
	
	/**
	 * Clamps HP at zero instead of letting it go negative.
	 */
	public void perderVida(float ataqueRecibido) {
		if (estado.HP - ataqueRecibido < 0)
			estado.HP = 0;
		else
			estado.HP -= ataqueRecibido;
	}
	
	/**
	 * Moves only if a lado-sized box at the candidate world position overlaps no map solid and no
	 * other enemy. Even when blocked, it rounds the position to one decimal and sets enMovimiento.
	 */
	public void mover(double posXf, double posYf, MapaTiled mapa) {
		Rectangle rf = new Rectangle((int)posXf, (int)posYf, lado, lado);
		boolean intersecta = false;
		for (Rectangle solido : mapa.areasColisionOriginales) {
			if (rf.intersects(solido)) {
				intersecta = true;
				break;
			}
		}
		for (Enemigo e : mapa.enemigosMapa) {
			// Skips itself so its current box does not block its own move.
			if (!e.equals(this) && rf.intersects(e.getAreaPosicional())) {
				intersecta = true;
				break;
			}
		}
		if (!intersecta) {
			this.posX = posXf;
			this.posY = posYf;
		}
		posX = T.limitarDecimales(posX, 1);
		posY = T.limitarDecimales(posY, 1);
		enMovimiento = true;
	}
	
	public void setPos (double posX, double posY) {
		this.posX = posX;
		this.posY = posY;
	}
	
	/**
	 * Screen-space box, comparable with the player's area and weapon hitboxes.
	 */
	public Rectangle getArea() {
		int puntoX = (int)(this.posX - ElementosPrincipales.jugador.posX + Constantes.CENTRO_MARGEN_X);
		int puntoY = (int)(this.posY - ElementosPrincipales.jugador.posY + Constantes.CENTRO_MARGEN_Y);
		return new Rectangle(puntoX, puntoY, lado, lado);
	}
	
	/**
	 * World-space box used for enemy-to-enemy collision in mover.
	 */
	public Rectangle getAreaPosicional() {
		return new Rectangle((int)posX, (int)posY, lado, lado);
	}
}
