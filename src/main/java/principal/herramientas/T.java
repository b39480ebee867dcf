/*
 * Static helpers used across the game. They parse JSON text with json-simple and read numbers and
 * Tiled custom properties from parsed objects. They also provide random and rounding maths and
 * measure text in the current font.
 */
package principal.herramientas;

import java.awt.Graphics;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Herramientas: JSON, numeros y medidas de texto.
 */
public class T
{
    private static Object parsear(String texto)
    {
        try
        {
            return new JSONParser().parse(texto);
        }
        catch(ParseException e)
        {
            // Malformed JSON becomes an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
    
    public static JSONObject getObjetoJSON(String texto)
    {
        // If the text's top level is an array instead, the cast throws ClassCastException.
        return (JSONObject) parsear(texto);
    }
    
    public static JSONArray getArrayJSON(String texto)
    {
        return (JSONArray) parsear(texto);
    }
    
    //json-simple da Long o Double; WinCond guarda Integer
    public static int getIntJSON(JSONObject objeto, String clave)
    {
        // Going through Number accepts Long, Double or Integer; fractions truncate, so 2.9 gives
        // 2. A missing key gives a NullPointerException.
        return ((Number) objeto.get(clave)).intValue();
    }
    
    public static double getDoubJSON(JSONObject objeto, String clave)
    {
        return ((Number) objeto.get(clave)).doubleValue();
    }
    
    /**
     * Valor de la propiedad de Tiled con ese nombre, o null si no la hay.
     */
    public static Object getPropertie(JSONObject objeto, String nombre)
    {
        // Tiled stores custom properties as an array of objects with a name and a value.
        JSONArray propiedades= (JSONArray) objeto.get("properties");
        if(propiedades== null) return null;
        
        for(Object propiedad: propiedades)
        {
            JSONObject p= (JSONObject) propiedad;
            // When two properties share a name, the first one wins.
            if(nombre.equals(p.get("name"))) return p.get("value");
        }
        
        return null;
    }
    
    public static int toInt(Object valor)
    {
        if(valor instanceof Number) return ((Number) valor).intValue();
        // Text values such as "12" are parsed; non-numeric text throws NumberFormatException.
        return Integer.parseInt(valor.toString());
    }
    
    /**
     * Uniforme en [min, max).
     */
    public static double getRandom(double min, double max)
    {
        return min+ Math.random()* (max- min);
    }
    
    public static double limitarDecimales(double valor, int decimales)
    {
        double factor= Math.pow(10, decimales);
        // Rounds half up at the given place: 3.14159 with 2 becomes 314.159, then 314, then 3.14.
        return Math.round(valor* factor)/ factor;
    }
    
    public static int MedirAnchoPixeles(Graphics g, String texto)
    {
        return g.getFontMetrics().stringWidth(texto);
    }
    
    public static int MedirAltoPixeles(Graphics g, String texto)
    {
        // The font's line height for this text, truncated to an int.
        return (int) g.getFontMetrics().getLineMetrics(texto, g).getHeight();
    }
}
