/*
 * Loads an image and cuts it into equal cells, stored row by row in one array. A cell can be
 * fetched by index or by column and row.
 */
package principal.sprites;

import java.awt.image.BufferedImage;

import principal.herramientas.CargadorRecursos;

/**
 * Hoja de celdas iguales, contadas fila por fila.
 */
public class HojaSprites
{
    private final int anchoHojaEnSprites;
    private final Sprite[] sprites;
    
    public HojaSprites(String ruta, int lado, boolean opaca)
    {
        this(ruta, lado, lado, opaca);
    }
    
    public HojaSprites(String ruta, int ancho, int alto, boolean opaca)
    {
        BufferedImage imagen= opaca? CargadorRecursos.cargarImagenCompatibleOpaca(ruta): CargadorRecursos.cargarImagenCompatibleTranslucida(ruta);
        
        // Integer division drops partial cells: a 100-wide image with 32-wide cells has 3 columns.
        anchoHojaEnSprites= imagen.getWidth()/ ancho;
        int altoHojaEnSprites= imagen.getHeight()/ alto;
        sprites= new Sprite[anchoHojaEnSprites* altoHojaEnSprites];
        
        for(int y= 0; y< altoHojaEnSprites; y++)
        {
            for(int x= 0; x< anchoHojaEnSprites; x++)
            {
                // Index is x + y * columns, so column 1, row 2 of a 4-column sheet is 9. Each
                // subimage shares its pixels with the whole sheet.
                sprites[x+ y* anchoHojaEnSprites]= new Sprite(imagen.getSubimage(x* ancho, y* alto, ancho, alto));
            }
        }
    }
    
    /**
     * An index outside 0 to count - 1 throws ArrayIndexOutOfBoundsException.
     */
    public Sprite getSprite(int indice)
    {
        return sprites[indice];
    }
    
    /**
     * Columna x, fila y.
     */
    public Sprite getSprite(int x, int y)
    {
        return sprites[x+ y* anchoHojaEnSprites];
    }
}
