/*
 * Builds buttons from the JSON info. Each update, a button counts as selected while the mouse
 * button is held inside it. Drawing fills each button lighter when selected and centres its label.
 */
package principal.maquinaestado.estados.menu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import principal.control.Raton;
import principal.graficos.SuperficieDibujo;
import principal.herramientas.DibujoDebug;
import principal.herramientas.T;

/**
 * Menu con los botones del JSON: "botones" [{x, y, ancho, alto, texto, tipo}].
 */
public class Menu
{
    public final ArrayList<Boton> botonesMenu= new ArrayList<>();
    protected final Raton raton;
    
    public Menu(SuperficieDibujo sd, JSONObject info)
    {
        // Shares the canvas's mouse object, so positions are in canvas pixels.
        raton= sd.raton;
        for(Object o: (JSONArray) info.get("botones"))
        {
            JSONObject b= (JSONObject) o;
            // Coordinates go through getIntJSON, so any JSON number is accepted.
            botonesMenu.add(new Boton(new Rectangle(T.getIntJSON(b, "x"), T.getIntJSON(b, "y"), T.getIntJSON(b, "ancho"), T.getIntJSON(b, "alto")),
                    b.get("texto").toString(), b.get("tipo").toString()));
        }
    }
    
    public void actualizar()
    {
        for(Boton boton: botonesMenu)
            boton.seleccionado= raton.pulsado&& boton.area.contains(raton.posicion);
    }
    
    public void dibujar(Graphics g)
    {
        for(Boton boton: botonesMenu)
        {
            DibujoDebug.dibujarRectanguloRelleno(g, boton.area.x, boton.area.y, boton.area.width, boton.area.height, boton.seleccionado? Color.gray: Color.darkGray);
            // Example: a 100-wide button with 40-wide text starts the text 30 pixels in. The
            // baseline at mid-height plus a third of the line height sits the text near the
            // vertical middle.
            DibujoDebug.dibujarString(g, boton.texto, boton.area.x+ (boton.area.width- T.MedirAnchoPixeles(g, boton.texto))/ 2,
                    boton.area.y+ boton.area.height/ 2+ T.MedirAltoPixeles(g, boton.texto)/ 3, Color.white);
        }
    }
}
