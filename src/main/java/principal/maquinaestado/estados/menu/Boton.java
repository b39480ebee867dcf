package principal.maquinaestado.estados.menu;

import java.awt.Rectangle;

public class Boton
{
    public final Rectangle area;
    public final String texto, tipo;
    
    /**
     * Verdadero mientras el boton del raton se mantiene pulsado sobre el.
     */
    public boolean seleccionado;
    
    public Boton(Rectangle area, String texto, String tipo)
    {
        this.area= area;
        this.texto= texto;
        this.tipo= tipo;
    }
}
