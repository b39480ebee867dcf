/*
 * Checks that T finds a Tiled custom property by its name in the object's "properties" array, and
 * gives null for a name that isn't there.
 */
package principal.herramientas;

import static org.junit.jupiter.api.Assertions.*;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;

class TTest
{
    @Test
    void unaPropiedadDeTiledSeLeePorNombreYLaQueFaltaEsNull()
    {
        JSONObject puerta= T.getObjetoJSON("{\"x\":5,\"properties\":[{\"name\":\"mapa\",\"type\":\"string\",\"value\":\"mapas/2.json\"},"
                + "{\"name\":\"x\",\"type\":\"int\",\"value\":2}]}");
        assertEquals("mapas/2.json", T.getPropertie(puerta, "mapa"));
        assertEquals(2, T.toInt(T.getPropertie(puerta, "x"))); //la propiedad, no la x del objeto
        assertNull(T.getPropertie(puerta, "jefeid"));
        // An object with no "properties" array at all must also give null rather than fail.
        assertNull(T.getPropertie(T.getObjetoJSON("{}"), "music"));
    }
}
