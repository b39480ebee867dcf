/*
 * A weapon item that, when used, strikes every map enemy and the boss whose screen area overlaps
 * the weapon's hitbox for the player's facing direction. usar reads the enemy list, the boss and
 * the player from ElementosPrincipales. It asks getAlcance for the four directional hitboxes and
 * passes damage scaled by rango to the player's estado.atacar. actualizar counts cooldownAct down
 * once per call, stopping at zero.
 */
package principal.elementos_jugador.inventario.armas;

import java.awt.Rectangle;
import java.util.ArrayList;

import principal.Constantes;
import principal.ElementosPrincipales;
import principal.elementos_jugador.inventario.Objeto;
import principal.entes.Enemigo;
import principal.sonido.Sonido;

public class Arma extends Objeto{
	public Sonido sonidoAtaque;
	public boolean penetrante;
	protected double cooldown;
	/**
	 * Ticks left on the cooldown; actualizar lowers it by one per call and never takes it below
	 * zero.
	 */
	protected int cooldownAct;
	public int damage;
	
	/**
	 * Chooses both the hitbox shape in getAlcance and whether usar deals damage; only "sword",
	 * "longsword" and "lance" deal damage.
	 */
	String tipo;
	
	public Arma(int id, String nombre, String descripcion, int rango, String tipo, int damage) {
		super(id, nombre, descripcion, rango);
		this.tipo = tipo;
		this.damage = damage;
	}

	@Override
	public void actualizar() {
		super.actualizar();
		if (cooldownAct > 0)
			cooldownAct--;
	}

	@Override
	public void usar() {
		// Returns only when there are neither regular enemies nor a boss.
		if (ElementosPrincipales.mapa.enemigosMapa.isEmpty() && ElementosPrincipales.mapa.jefe == null)
			return;
		for (Enemigo enemigo : ElementosPrincipales.mapa.enemigosMapa) {
			// The hitbox list is indexed by the player's direction, and both rectangles are in
			// screen pixels, the frame Enemigo.getArea uses.
			if (this.getAlcance().get(ElementosPrincipales.jugador.direccion).intersects(enemigo.getArea())) {
				switch (tipo) {
				case "sword" -> {
					// Damage grows tenfold per rango step: damage 5 at rango 2 gives 5 * 100 =
					// 500.
					int ataque = (int)(damage*Math.pow(10, rango));
					ElementosPrincipales.jugador.estado.atacar(enemigo.estado, ataque);
				}
				case "longsword" -> {
					int ataque = (int)(damage*Math.pow(10, rango));
					ElementosPrincipales.jugador.estado.atacar(enemigo.estado, ataque);
				}
				case "lance" -> {
					int ataque = (int)(damage*Math.pow(10, rango));
					ElementosPrincipales.jugador.estado.atacar(enemigo.estado, ataque);
				}
				default -> {}
				}
			}
		}
		// The boss is tested after the regular enemies, with the same hitbox and damage rules.
		Enemigo enemigo = ElementosPrincipales.mapa.jefe;
		if (enemigo != null)
			if (this.getAlcance().get(ElementosPrincipales.jugador.direccion).intersects(enemigo.getArea())) {
				switch (tipo) {
				case "sword" -> {
					int ataque = (int)(damage*Math.pow(10, rango));
					ElementosPrincipales.jugador.estado.atacar(enemigo.estado, ataque);
				}
				case "longsword" -> {
					int ataque = (int)(damage*Math.pow(10, rango));
					ElementosPrincipales.jugador.estado.atacar(enemigo.estado, ataque);
				}
				case "lance" -> {
					int ataque = (int)(damage*Math.pow(10, rango));
					ElementosPrincipales.jugador.estado.atacar(enemigo.estado, ataque);
				}
				default -> {}
			}
		}
	}
	
	/**
	 * Builds four rectangles around the screen center, in the order down, up, right and left. Each
	 * one reaches 32 px back over the player's own cell.
	 */
	public ArrayList<Rectangle> getAlcance(){
		ArrayList<Rectangle> alcance = new ArrayList<>();
		switch (tipo) {
		case "sword": {
			// A sword covers 96x96 in each direction; the down box runs from CENTRO_MARGEN_Y to
			// CENTRO_MARGEN_Y + 96.
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X - 32, Constantes.CENTRO_MARGEN_Y, 96, 96));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X - 32, Constantes.CENTRO_MARGEN_Y + 32 -96, 96, 96));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y - 32, 96, 96));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X + 32 - 96, Constantes.CENTRO_MARGEN_Y - 32, 96, 96));
			break;
		}
		case "longsword": {
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X - 32, Constantes.CENTRO_MARGEN_Y, 96, 192));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X - 32, Constantes.CENTRO_MARGEN_Y + 32 -192, 96, 192));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y - 32, 192, 96));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X + 32 - 192, Constantes.CENTRO_MARGEN_Y - 32, 192, 96));
			break;
		}
		case "lance": {
			// A lance is a 32 px wide strip reaching 192 px out.
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y, 32, 192));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y + 32 -192, 32, 192));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y, 192, 32));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X + 32 - 192, Constantes.CENTRO_MARGEN_Y, 192, 32));
			break;
		}
		// An unknown type gets the longsword shape, though usar deals no damage for it.
		default: {
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X - 32, Constantes.CENTRO_MARGEN_Y, 96, 192));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X - 32, Constantes.CENTRO_MARGEN_Y + 32 -192, 96, 192));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X, Constantes.CENTRO_MARGEN_Y - 32, 192, 96));
			alcance.add(new Rectangle(Constantes.CENTRO_MARGEN_X + 32 - 192, Constantes.CENTRO_MARGEN_Y - 32, 192, 96));
		}
		};
		return alcance;
	}

}
