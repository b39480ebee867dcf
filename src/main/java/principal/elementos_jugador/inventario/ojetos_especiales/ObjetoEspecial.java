/*
 * Special item that only passes id, name and description to the ObjetoInutil constructor.
 */
package principal.elementos_jugador.inventario.ojetos_especiales;

import principal.elementos_jugador.inventario.ObjetoInutil;

public class ObjetoEspecial extends ObjetoInutil{

	public ObjetoEspecial(int id, String nombre, String descripcion) {
		super(id, nombre, descripcion);
	}

}
