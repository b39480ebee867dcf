/*
 * Base for every item: one object serves as a map pickup and as an inventory or toolbar stack,
 * told apart by enJuego, enToolbar and enRaton. actualizar, called each update, picks the item up
 * when the pickup key is held and its 32-pixel tile overlaps the player, or calls usar when it
 * sits in the toolbar and the attack key is down. Counts are capped by cantidadMaxima, and a stack
 * that reaches zero removes itself from the toolbar or the inventory. dibujar draws the sprite
 * whose index equals id from one sheet shared by all items.
 */
package principal.elementos_jugador.inventario;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import principal.Constantes;
import principal.ElementosPrincipales;
import principal.control.GestorControles;
import principal.herramientas.DibujoDebug;
import principal.herramientas.T;
import principal.sprites.HojaSprites;
import principal.sprites.Sprite;

public abstract class Objeto
{
    protected final String descripcion;
    
    /**
     * Shared by all items and created by the first constructor call; sprites are looked up by item
     * id.
     */
    public static HojaSprites hojaUniv;
    
    public Point posMapa; //Pos del sprite en el mapa
    public Point posMenu= new Point(); //Pos del sprite en un menu
    public Point posRaton= new Point(); //Pos del sprite a cargar (para que funcione en un menu)
    
    public boolean enJuego, enToolbar,
            enRaton; //En el raton
    
    public int ranToolbar; //Ranura en toolbar
    
    public int id;
    
    public final String nombre;
    public int rango; //Rango dependiendo de como se agarra el objeto
    
    public int cantidad;
    protected int cantidadMaxima;
    
    public int ranuraInventario;
    
    public Objeto(int id, String nombre, String descripcion, int rango)
    {
        this.id= id;
        this.rango= rango; //Dependiendo como se agarra
        
        this.nombre= nombre;
        enJuego= false;
        enToolbar= false;
        
        if(hojaUniv== null) hojaUniv= new HojaSprites(Constantes.RUTA_HOJA_OBJETOS, 32, false); //Carga una sola vez
        
        this.descripcion= descripcion;
        
        cantidad= 1;
        cantidadMaxima= 99;
    }
    
    //Funciones principales
    public void actualizar()
    {
        // Id 0 is the empty toolbar placeholder and is never picked up. The map position is turned
        // into screen coordinates by subtracting the player position and adding the centre margin,
        // the same transform dibujar uses.
        if(!enToolbar && GestorControles.teclado.recogiendo&& id!= 0) //Se agarra si el jugador toca el objeto al recoger
        {
            int puntoX= (int) ((posMapa.x)- ElementosPrincipales.jugador.posX + Constantes.CENTRO_MARGEN_X), //pos mapa - pos jug + centro margen
                puntoY= (int) ((posMapa.y)- ElementosPrincipales.jugador.posY + Constantes.CENTRO_MARGEN_Y);

            Rectangle r= new Rectangle(puntoX, puntoY, 32, 32);

            if(r.intersects(ElementosPrincipales.jugador.areaJugador)) agarrar();
        }
        else if(GestorControles.teclado.atacando&& enToolbar)
        {
            usar();
        }
    }
    
    public boolean incrementarCantidad(int incremento)
    {
        boolean incrementado= false;
        // Rejects the whole increment rather than filling part of it: 95 plus 5 exceeds 99, so
        // cantidad stays 95 and false is returned.
        if(cantidad+ incremento<= cantidadMaxima) {cantidad+= incremento;incrementado= true;}
        
        return incrementado;
    }
    
    public boolean reducirCantidad(int decremento)
    {
        boolean reducido= false;
        // A decrement that would go negative is refused; reaching zero removes the item.
        if(cantidad- decremento>= 0) {cantidad-= decremento;reducido= true;}
        
        if(cantidad< 1) eliminar();
        
        return reducido;
    }

    private void eliminar()
    {
        if(enToolbar)
        {
            // A toolbar slot is never left null: it gets a fresh empty placeholder.
            ElementosPrincipales.jugador.toolbar.elementos[ranToolbar]= RegistroElementos.getObjeto(0);
        }
        else
        {
            ElementosPrincipales.jugador.inventario.objetos.remove(this);
        }
    }
    
    public void agarrar()
    {
        // recogerObjeto may merge this object's count into an existing stack; clearing enJuego
        // stops it being drawn or picked up as a map item.
        ElementosPrincipales.jugador.inventario.recogerObjeto(this);
        enJuego= false; //agarrar, para que no se dibuje
    }
    
    public void usar() //Los "otros" usan
    {
        
    }
    
    //Dibujar 
    public void dibujar(Graphics g)
    {
        if(enJuego)
        {
            if(!enToolbar)
            {
                int puntoX= (int) ((posMapa.x)- ElementosPrincipales.jugador.posX + Constantes.CENTRO_MARGEN_X),
                        puntoY= (int) ((posMapa.y)- ElementosPrincipales.jugador.posY + Constantes.CENTRO_MARGEN_Y);

                // Skips drawing when the 32-pixel sprite lies wholly outside the game area.
                if(puntoX+ 32< 0||
                        puntoX> Constantes.ANCHO_JUEGO||
                        puntoY+ 32< 0||
                        puntoY> Constantes.ALTO_JUEGO) return;

                DibujoDebug.dibujarImagen(g, hojaUniv.getSprite(id).getImagen(),
                        puntoX,
                        puntoY);
            }
        }
        else if(id!= 0)
        {
            // Off the map, an item being dragged draws at posRaton, otherwise at posMenu, each
            // with its count over a black box in 10-point type before the font returns to 12.
            if(enRaton) 
            {
                DibujoDebug.dibujarImagen(g, hojaUniv.getSprite(id).getImagen(), posRaton);
                
                g.setFont(g.getFont().deriveFont(10.0f)); //Tamaño de la font para la cantidad
                //Sombra texto
                DibujoDebug.dibujarRectanguloRelleno(g, posRaton.x, posRaton.y- T.MedirAltoPixeles(g, ""+ cantidad)+ 32+ 2, T.MedirAnchoPixeles(g, ""+ cantidad), T.MedirAltoPixeles(g, ""+ cantidad)- 2, Color.BLACK);
                
                DibujoDebug.dibujarString(g, ""+ cantidad, posRaton.x, posRaton.y+ 32, Color.white);
                
                g.setFont(g.getFont().deriveFont(12.0f)); //Tamaño de la font normal
            }
            else 
            {
                DibujoDebug.dibujarImagen(g, hojaUniv.getSprite(id).getImagen(), posMenu);
                
                g.setFont(g.getFont().deriveFont(10.0f)); //Tamaño de la font para la cantidad
                DibujoDebug.dibujarRectanguloRelleno(g, posMenu.x, posMenu.y- T.MedirAltoPixeles(g, ""+ cantidad)+ 32+ 2, T.MedirAnchoPixeles(g, ""+ cantidad), T.MedirAltoPixeles(g, ""+ cantidad)- 2, Color.black);
                 
                DibujoDebug.dibujarString(g, ""+ cantidad, posMenu.x, posMenu.y+ 32, Color.white);
                
                g.setFont(g.getFont().deriveFont(12.0f)); //Tamaño de la font normal
            }
        }
    }
    
    public Sprite getSprite()
    {
        return hojaUniv.getSprite(this.id);
    }
    
    public void setPosMapa(Point pos)
    {
        // Converts tile coordinates to pixels: tile (3,5) becomes (96,160).
        posMapa= new Point(pos.x* 32, pos.y* 32);
    }
    
    public void setEnMapa()
    {
        enJuego= true;
        enToolbar= false;
    }
}
