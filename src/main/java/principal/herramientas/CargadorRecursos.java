/*
 * Opens classpath resources by path and turns them into text or images. A missing resource raises
 * IllegalArgumentException, and read errors become RuntimeException. Images are redrawn onto an
 * opaque or translucent image made for the default screen's configuration.
 */
package principal.herramientas;

import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Lee recursos del classpath (src/main/resources).
 */
public class CargadorRecursos
{
    public static InputStream abrir(String ruta)
    {
        // The path is relative to the classpath root.
        InputStream entrada= CargadorRecursos.class.getClassLoader().getResourceAsStream(ruta);
        if(entrada== null) throw new IllegalArgumentException("No existe el recurso " + ruta);
        return entrada;
    }
    
    public static String leerArchivoTexto(String ruta)
    {
        try(InputStream entrada= abrir(ruta))
        {
            // The whole resource is read and decoded as UTF-8.
            return new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
        }
        catch(IOException e)
        {
            throw new RuntimeException(e);
        }
    }
    
    public static BufferedImage cargarImagenCompatibleOpaca(String ruta)
    {
        return cargarImagenCompatible(ruta, Transparency.OPAQUE);
    }
    
    public static BufferedImage cargarImagenCompatibleTranslucida(String ruta)
    {
        return cargarImagenCompatible(ruta, Transparency.TRANSLUCENT);
    }
    
    private static BufferedImage cargarImagenCompatible(String ruta, int transparencia)
    {
        BufferedImage imagen;
        try(InputStream entrada= abrir(ruta))
        {
            imagen= ImageIO.read(entrada);
        }
        catch(IOException e)
        {
            throw new RuntimeException(e);
        }
        
        BufferedImage compatible= GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration().createCompatibleImage(imagen.getWidth(), imagen.getHeight(), transparencia);
        // The copy has the source's exact size, so the image is drawn once at the origin without
        // scaling.
        compatible.getGraphics().drawImage(imagen, 0, 0, null);
        return compatible;
    }
}
