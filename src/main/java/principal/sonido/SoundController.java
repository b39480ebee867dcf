package principal.sonido;

import java.util.HashMap;

/**
 * Los sonidos cargados, cada uno bajo un nombre.
 */
public class SoundController
{
    public static final HashMap<String, Sonido> sonidos= new HashMap<>();
    
    /**
     * Un sonido nuevo bajo un nombre que ya existe detiene y reemplaza al anterior.
     */
    public static void crearSonido(String ruta, String nombre, float volumen)
    {
        Sonido anterior= sonidos.put(nombre, new Sonido(ruta, volumen));
        if(anterior!= null) anterior.detener();
    }
    
    public static void fadeInloop(String nombre, float segundos)
    {
        sonidos.get(nombre).fadeInloop(segundos);
    }
    
    public static void silence()
    {
        for(Sonido sonido: sonidos.values()) sonido.detener();
        sonidos.clear();
    }
}
