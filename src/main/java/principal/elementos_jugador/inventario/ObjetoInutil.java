/*
 * A plain item with range 0 whose usar strikes, with weapon multiplier 1, the enemies and the boss
 * that overlap the player.
 */
package principal.elementos_jugador.inventario;

import principal.ElementosPrincipales;
import principal.entes.Enemigo;

public class ObjetoInutil extends Objeto //Entra en toolbar; al usarlo ataca con multiplicador 1
{
    public ObjetoInutil(int id, String nombre, String descripcion)
    {
        super(id, nombre, descripcion, 0);
    }
    
    @Override
    public void usar()
    {
        if(ElementosPrincipales.mapa.enemigosMapa.isEmpty()&& ElementosPrincipales.mapa.jefe== null) return;
                
        // Every hit goes through the player's atacar, which reloads the shared cooldown, so within
        // one cooldown only the first overlapping target, enemies before the boss, takes damage.
        for(Enemigo enemigo: ElementosPrincipales.mapa.enemigosMapa)
        {
            if(ElementosPrincipales.jugador.areaJugador.intersects(enemigo.getArea()))
            {
                ElementosPrincipales.jugador.estado.atacar(enemigo.estado, 1);
            }
        }
        
        Enemigo enemigo= ElementosPrincipales.mapa.jefe; //Para simplificar
        if(enemigo!= null)
        {
            if(ElementosPrincipales.jugador.areaJugador.intersects(enemigo.getArea()))
            {
                ElementosPrincipales.jugador.estado.atacar(enemigo.estado, 1);
            }
        }
    }
}
