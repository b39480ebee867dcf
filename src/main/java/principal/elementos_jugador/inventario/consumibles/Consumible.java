/*
 * A consumable item that adds calories to the player's estado and then uses up one unit. The
 * amount is 20000 times 10^rango, so rango 1 gives 200000.
 */
package principal.elementos_jugador.inventario.consumibles;

import principal.ElementosPrincipales;
import principal.elementos_jugador.inventario.Objeto;

public class Consumible extends Objeto{
	String tipo;
	
	public Consumible(int id, int rango, String nombre, String descripcion, String tipo) {
		super(id, nombre, descripcion, rango);
		this.tipo = tipo;
	}

	@Override
	public void usar() {
		switch (tipo) {
		case "comida": {
			int aumento = (int)Math.pow(10, rango);
			ElementosPrincipales.jugador.estado.Cal += 20000 * aumento;
		break;
		}
		default: {
			int aumento = (int)(20000*Math.pow(10, rango));
			ElementosPrincipales.jugador.estado.Cal += aumento;
		}
		};
		reducirCantidad(1);
	}
}
