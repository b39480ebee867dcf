/*
 * Unit tests for Estado built from JSON with all eight stats equal and no spare points. They check
 * the derived maxima and level, experience carry-over, attack cooldown, regeneration flags and the
 * spending of stat points.
 */
package principal.elementos_jugador;

import static org.junit.jupiter.api.Assertions.*;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

import principal.herramientas.T;

class EstadoTest
{
    /**
     * Builds an Estado whose eight stats all equal cadaStat, with the given starting exp and zero
     * stat points.
     */
    static Estado jugador(int cadaStat, int exp)
    {
        JSONObject info= T.getObjetoJSON("{\"nombre\":\"J\",\"vit\":" + cadaStat + ",\"str\":" + cadaStat + ",\"agi\":" + cadaStat + ",\"sen\":" + cadaStat
                + ",\"int\":" + cadaStat + ",\"wis\":" + cadaStat + ",\"luk\":" + cadaStat + ",\"cha\":" + cadaStat + ",\"puntosestado\":0,\"exp\":" + exp + "}");
        return new Estado(info, true);
    }
    
    @Test
    void nivelYUmbralSalenDeLaSumaDeEstadisticas()
    {
        Estado e= jugador(4, 0); //suma 32
        assertEquals(3, e.nivel);
        assertEquals(12, e.expMax);
        assertEquals(16.0, e.HPMax);
        assertEquals(160.0, e.StmMax);
        assertEquals(3200.0, e.CalMax);
        
        // Every stat at 1 sums to 8, giving level 1 with a threshold of 10, which is 2 below the
        // level-3 threshold.
        Estado bajo= jugador(1, 0);
        assertEquals(1, bajo.nivel);
        assertEquals(10, bajo.expMax);
    }
    
    @Test
    void laExperienciaSobranteSeArrastraYCadaNivelDaDiezPuntos()
    {
        Estado e= jugador(1, 5);
        // The total exp of 5 + 20 = 25 fits 25 - 10 = 15 spent at level 1 and 15 - 11 = 4 at level
        // 2. That leaves level 3 with 4 of 12 and 10 points for each of the two levels gained.
        e.actualizarExp(20);
        assertEquals(3, e.nivel);
        assertEquals(4, e.exp);
        assertEquals(12, e.expMax);
        assertEquals(20, e.puntosEstado);
        
        e.actualizarExp(8); //12 == expMax: aun no sube
        assertEquals(3, e.nivel);
    }
    
    @Test
    void unGolpeQuitaVidaYElCooldownEspaciaLosSiguientes()
    {
        Estado atacante= jugador(10, 0), victima= jugador(1, 0);
        victima.HP= 1000;
        atacante.atacar(victima, 1);
        double trasPrimero= victima.HP;
        assertTrue(trasPrimero< 1000);
        assertEquals(atacante.MaxcooldownAtaque, atacante.cooldownAtaque);
        
        // A second attack right after the first is blocked by the cooldown; after
        // MaxcooldownAtaque updates, the next one lands.
        atacante.atacar(victima, 1);
        assertEquals(trasPrimero, victima.HP);
        
        for(int i= 0; i< atacante.MaxcooldownAtaque; i++) atacante.actualizar();
        atacante.atacar(victima, 1);
        assertTrue(victima.HP< trasPrimero);
    }
    
    @Test
    void laRegeneracionDeVidaSigueSuPropiaBanderaYCuestaCalorias()
    {
        Estado e= jugador(5, 0);
        e.HP= 10;
        e.Stm= 100;
        // With recuperandoMP cleared, HP and stamina still regenerate in one update and calories
        // drop; clearing recuperandoHP then stops HP.
        e.recuperandoMP= false;
        double cal= e.Cal;
        e.actualizar();
        assertTrue(e.HP> 10);
        assertTrue(e.Stm> 100);
        assertTrue(e.Cal< cal);
        
        e.recuperandoHP= false;
        double hp= e.HP;
        e.actualizar();
        assertEquals(hp, e.HP);
    }
    
    @Test
    void losPuntosDeEstadoSeGastanYSeDevuelven()
    {
        Estado e= jugador(1, 0);
        e.actualizarEstadisticas("vit", true); //sin puntos no sube
        assertEquals(1, e.vitalidad);
        
        e.puntosEstado= 2;
        e.actualizarEstadisticas("vit", true);
        e.actualizarEstadisticas("str", true);
        assertEquals(2, e.vitalidad);
        assertEquals(0, e.puntosEstado);
        assertEquals(4.0, e.HPMax);
        
        // Str goes 1, 2, back to 1; the second decrement is refused at 1, so only one point
        // returns and HPMax falls back to 2.
        e.actualizarEstadisticas("str", false);
        e.actualizarEstadisticas("str", false); //no baja de 1
        assertEquals(1, e.strenght);
        assertEquals(1, e.puntosEstado);
        assertEquals(2.0, e.HPMax);
    }
}
