package principal.entes;

public class RegistroEnemigos
{
    /**
     * El jefe de ese id; sus datos estan en enemigos/(id+1).json.
     */
    public static Enemigo getEnemigo(int id)
    {
        return new Enemigo(id);
    }
}
