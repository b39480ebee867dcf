package principal;

public class Constantes
{
    public static final int ANCHO_JUEGO= 640;
    public static final int ALTO_JUEGO= 480;
    
    //Posicion en pantalla de la celda 32x32 del jugador: el centro menos 16
    public static final int CENTRO_MARGEN_X= ANCHO_JUEGO/ 2- 16;
    public static final int CENTRO_MARGEN_Y= ALTO_JUEGO/ 2- 16;
    
    public static final String RUTA_MAPA_INICIAL= "mapas/1.json";
    public static final String RUTA_ESTADO_JUGADOR= "jugador/estado.json";
    public static final String RUTA_GUI= "GUI/gui.json";
    
    public static final String RUTA_HOJA_JUGADOR= "imagenes/jugador.png";
    public static final String RUTA_HOJA_OBJETOS= "imagenes/objetos.png"; //Celdas de 32, el indice es el id
    public static final String CARPETA_ENEMIGOS= "imagenes/enemigos/"; //N.png
}
