package principal.sonido;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import principal.herramientas.CargadorRecursos;

/**
 * Un WAV del classpath en un Clip, a un volumen en dB.
 */
public class Sonido
{
    public final Clip clip;
    public final float volumen;
    private final FloatControl ganancia;
    private long inicioFade= -1;
    
    public Sonido(String ruta, float volumen)
    {
        this.volumen= volumen;
        try
        {
            clip= AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(new BufferedInputStream(CargadorRecursos.abrir(ruta))));
        }
        catch(Exception e)
        {
            throw new RuntimeException("No se pudo cargar el sonido " + ruta, e);
        }
        ganancia= (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
        ganancia.setValue(volumen);
    }
    
    /**
     * La primera llamada empieza el bucle en silencio; las siguientes suben la amplitud hasta el
     * volumen en esos segundos.
     */
    public void fadeInloop(float segundos)
    {
        if(inicioFade< 0)
        {
            inicioFade= System.nanoTime();
            ganancia.setValue(ganancia.getMinimum());
            clip.loop(Clip.LOOP_CONTINUOUSLY);
            return;
        }
        
        double fraccion= Math.min(1, (System.nanoTime()- inicioFade)/ 1e9/ segundos);
        float dB= (float) (volumen+ 20* Math.log10(fraccion));
        ganancia.setValue(Math.max(ganancia.getMinimum(), Math.min(volumen, dB)));
    }
    
    public void detener()
    {
        clip.stop();
        clip.close();
    }
}
