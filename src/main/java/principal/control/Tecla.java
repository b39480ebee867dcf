/*
 * One key's held state, set on press and cleared on release.
 */
package principal.control;

public class Tecla
{
    public boolean pulsada= false;
    
    public void teclaPulsada()
    {
        pulsada= true;
    }
    
    public void teclaLiberada()
    {
        pulsada= false;
    }
}
