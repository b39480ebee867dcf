/*
 * Ten selectable slots, each always holding an Objeto, id 0 meaning empty. actualizar switches
 * ranuraActual when another number key is pressed and then updates only the selected object, which
 * is how a held item gets used.
 */
package principal.elementos_jugador.inventario;

import java.awt.Point;

import principal.ElementosPrincipales;
import principal.control.GestorControles;
import principal.control.Tecla;

public class Toolbar
{
    public final Objeto[] elementos;
    public int ranuraActual= 0;
    
    public Toolbar()
    {
        elementos= new Objeto[10]; //10 porque son 0,1,...8,9= 10
        
        for(int i=0; i< elementos.length; i++)
        {
            elementos[i]= RegistroElementos.getObjeto(0); //Espacio Vacio
        }
    }
    
    public void aignarObjeto(Objeto elemento, int ranura)
    {
        // An occupied slot returns its object to the inventory, where it may merge into a stack,
        // before the new one takes its place; ranura must be 0 to 9.
        if(elementos[ranura].id!= 0)
        {
            ElementosPrincipales.jugador.inventario.recogerObjeto(elementos[ranura]);
            elementos[ranura].enToolbar= false;
            elementos[ranura].posMenu= new Point();
        }
        
        elementos[ranura]= elemento;
        elementos[ranura].enToolbar= true;
        elementos[ranura].ranToolbar= ranura;
    }
    
    public void actualizar()
    {
        for(int i=0; i< GestorControles.teclado.numeros.length; i++) //Para ver si cambia de ranura de toolbar
        {
            Tecla tecla= GestorControles.teclado.numeros[i];
            if(tecla.pulsada&& i!= ranuraActual) 
            {
                // The first pressed key other than the current one wins, and the old slot's key is
                // released before switching.
                GestorControles.teclado.numeros[ranuraActual].teclaLiberada();
                ranuraActual= i;
                break;
            }
        }
        
        elementos[ranuraActual].actualizar(); //Objeto que seria usado.
    }
}
