/*
 * Maps numeric item ids to newly built Objeto instances, so each call returns a separate object
 * with count 1. Id 0 is the empty slot used by the toolbar, 1 is a special item, the 1000s are
 * food and plain items, and the 2000s are weapons.
 */
package principal.elementos_jugador.inventario;

import java.awt.Point;

import principal.elementos_jugador.inventario.armas.Arma;
import principal.elementos_jugador.inventario.consumibles.Consumible;
import principal.elementos_jugador.inventario.ojetos_especiales.ObjetoEspecial;

public class RegistroElementos
{
    public static Objeto getObjeto(int idObjeto)
    {
        Objeto elemento= null;
        
        // A new id also needs a sprite at the same index in the shared item sheet, since Objeto
        // draws sprite number id.
        switch(idObjeto)
        {
            case 0:
            {
                elemento= new ObjetoInutil(idObjeto, "", "");
            }break;
            
            case 1:
            {
                elemento= new ObjetoEspecial(idObjeto, "Nuecleo del Rey Slime", "");
            }break;
            
            case 1001:
            {
                elemento= new Consumible(idObjeto, 1, "Manzana", "", "comida");
            }break;
            
            case 1002:
            {
                elemento= new ObjetoInutil(idObjeto, "Vela", "");
            }break;
            
            case 1003:
            {
                elemento= new Consumible(idObjeto, 1, "Pan", "", "comida");
            }break;
            
            case 1004:
            {
                elemento= new ObjetoInutil(idObjeto, "Antorcha", "");
            }break;
            
            case 1005:
            {
                elemento= new Consumible(idObjeto, 1, "Ramen", "", "comida");
            }break;
            
            case 2001:
            {
                elemento= new Arma(idObjeto, "Katana", "", 1, "longsword", 2);
            }break;
            
            case 2002:
            {
                elemento= new Arma(idObjeto, "Espada", "", 1, "sword", 1);
            }break;
            
            case 2003:
            {
                elemento= new Arma(idObjeto, "Lanza", "", 1, "lance", 2);
            }break;
            
            // Unknown ids fall back to a nameless ObjetoInutil, so the result is never null.
            default:
            {
                elemento= new ObjetoInutil(idObjeto, "", ""); //Inutil
            }break;
        }
        
        return elemento;
    }
    
    public static Objeto getObjetoMapa(int idObjeto, Point posMapa) //Para cargar el ID y la posicion del mundo simultaneamente
    {
        // The position is in tiles and stored as pixels; setEnMapa then makes the item drawable
        // and collectable on the map.
        Objeto elemento= getObjeto(idObjeto);
        elemento.setPosMapa(posMapa);
        elemento.setEnMapa();
        
        return elemento;
    }
}
