package principal;

import principal.entes.Jugador;
import principal.mapas.MapaTiled;

/**
 * El jugador y el mapa actual.
 */
public class ElementosPrincipales
{
    public static Jugador jugador;
    public static MapaTiled mapa;
}
