package principal.dijkstra;

import java.awt.Point;

public class Nodo
{
    public final Point pos; //Relativa a Dijkstra.centroMapa, en tiles
    public int distancia; //-1 si la busqueda no lo alcanza
    
    public Nodo(Point pos, int distancia)
    {
        this.pos= pos;
        this.distancia= distancia;
    }
}
