/*
 * Keeps the player's items as a list of stacks, each an Objeto carrying its own id and count.
 * recogerObjeto merges a picked-up object into a stack of the same id when the combined count
 * stays under 100, and otherwise appends it as a new stack.
 */
package principal.elementos_jugador;

import java.util.ArrayList;

import principal.elementos_jugador.inventario.Objeto;

public class Inventario
{
    public final ArrayList<Objeto> objetos;
    
    //Funciones principales
    public Inventario()
    {
        objetos= new ArrayList<>();
    }
    
    public boolean incrementarCantidad(Objeto objeto, int incremento)
    {
        boolean incrementado= false;
        
        for(Objeto objetoActual: objetos)
        {
            if(objetoActual.id== objeto.id)
            {
                incrementado= objetoActual.incrementarCantidad(incremento);
                if(incrementado) break;
            }
        }
        
        return incrementado;
    }
    
    public void recogerObjeto(Objeto objeto)
    {
        if(objetoExiste(objeto))
        {
           // If no stack accepts the increment, the object becomes its own stack; ranuraInventario
           // records its list index at insertion.
           if(!incrementarCantidad(objeto, objeto.cantidad))
           {
               objetos.add(objeto);
               objeto.ranuraInventario= objetos.size()- 1;
           }
        }
        else
        {    
            objetos.add(objeto); //Sino se agrega todo el objeto como si fuera nuevo
            objeto.ranuraInventario= objetos.size()- 1;
        }
    }

    //Funciones auxiliares
    public boolean objetoExiste(Objeto objeto)
    {
        boolean existe= false;
        
        for(Objeto objetoActual: objetos)
        {
            // A stack counts as a merge target only if the sum stays at most 99, the cap Objeto
            // sets by default.
            if(objetoActual.id== objeto.id && objetoActual.cantidad+ objeto.cantidad< 100)
            {
                existe= true;
                break;
            }
        }

        return existe;
    }
    
    public boolean objetoExiste(int id)
    {
        boolean existe= false;
        
        for(Objeto objetoActual: objetos)
        {
            if(objetoActual.id== id)
            {
                existe= true;
                break;
            }
        }

        return existe;
    }
    
    public Objeto getObjeto(int id)
    {
        for(Objeto objeto: objetos)
        {
            // Returns the first stack with this id, or null when none matches.
            if(objeto.id== id) return objeto;
        }
        
        return null;
    }
}
