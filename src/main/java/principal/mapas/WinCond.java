/*
 * Win condition read from the map's wintype property. Only "item" is handled: it stores itemid and
 * itemcount, and each update sets win once the player's inventory holds at least that many.
 */
package principal.mapas;

import org.json.simple.JSONObject;

import principal.ElementosPrincipales;
import principal.herramientas.T;
import principal.maquinaestado.estados.juego.GestorJuego;

public class WinCond {
	
	public String type;
	private JSONObject values;
	
	public boolean win;
	
	public WinCond(JSONObject info) {
		type = T.getPropertie(info, "wintype").toString();
		values = new JSONObject();
		switch(type) {
		case "item":
			values.put("id", T.toInt(T.getPropertie(info, "itemid")));
			values.put("count", T.toInt(T.getPropertie(info, "itemcount")));
			break;
		}
	}
	
	public void actualizar() {
		switch(type) {
		case "item":
			// Because of the &&, getObjeto is only called after objetoExiste has returned true.
			win = ElementosPrincipales.jugador.inventario.objetoExiste(T.getIntJSON(values, "id")) && ElementosPrincipales.jugador.inventario.getObjeto(T.getIntJSON(values, "id")).cantidad>=T.getIntJSON(values, "count");
			break;
		}
		
		// Once won, the game GUI's menuActual is set to 0 on every later update.
		if(win)GestorJuego.gui.menuActual = 0;
	}
	
}
