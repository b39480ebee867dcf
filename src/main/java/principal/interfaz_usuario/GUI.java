package principal.interfaz_usuario;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import org.json.simple.JSONObject;

import principal.ElementosPrincipales;
import principal.control.GestorControles;
import principal.elementos_jugador.Estado;
import principal.elementos_jugador.inventario.Toolbar;
import principal.graficos.SuperficieDibujo;
import principal.herramientas.CargadorRecursos;
import principal.herramientas.DibujoDebug;
import principal.herramientas.T;
import principal.maquinaestado.estados.menu.Menu;

/**
 * Reads the layout from a JSON file and draws the toolbar, the five status bars stacked above it
 * and the open menu, if any.
 */
public class GUI
{
	/**
	 * Posicion GUI de la barra de inventario.
	 */
	public int xInicial, yInicial;
	
	/**
	 * Define el numero de ranuras de la barra.
	 */
	public int ranuras;
	
	/**
	 * Define la separacion de la barra de inventario.
	 */
	public int distancia;
	
	/**
	 * Define el ancho maximo de las barras de vida, maná, etc.
	 */
	public int anchoBarras;
	
	/**
	 * Define el alto de las barras de vida, maná, etc.
	 */
	public int altoBarras;
	
	/**
	 * Define la posicion 'y' de la barra de experiencia.
	 */
	public int yExp;
	
	/**
	 * Define la posicion 'y' de la barra de calorias.
	 */
	public int yCal;
	
	/**
	 * Define la posicion 'y' de la barra de estamina.
	 */
	public int yStm;
	
	/**
	 * Define la posicion 'y' de la barra de mana.
	 */
	public int yMP;
	
	/**
	 * Define la posicion 'y' de la barra de salud.
	 */
	public int yHP;
	
	/**
	 * Define el color del fondo de la barra de inventario.
	 */
	public Color colorFondo;
	
	/**
	 * Define el color del fondo del elemento seleccionado en la barra de inventario.
	 */
	public Color colorSeleccionado;
	
	/**
	 * Define el color del fondo del elemento en tiempo de inactividad en la barra de inventario.
	 */
	public Color colorCooldown;
	
	/**
	 * Define el color de la barra de experiencia.
	 */
	public Color colorExp;
	
	/**
	 * Define el color de la barra de calorias.
	 */
	public Color colorCal;
	
	/**
	 * Define el color de la barra de estamina.
	 */
	public Color colorStm;
	
	/**
	 * Define el color de la barra de mana.
	 */
	public Color colorMP;
	
	/**
	 * Define el color de la barra de salud.
	 */
	public Color colorHP;
	
	/**
	 * Index 0 holds a plain Menu, index 1 the tutorial and index 2 the inventory, in the order of
	 * the "menus" array.
	 */
	public Menu menus[] = new Menu[3];
	
	public SuperficieDibujo sd;
	
	/**
	 * Starts on the tutorial; -1 means no menu, and the inventory key opens menu 2.
	 */
	public int menuActual = 1;
	
	public GUI(String ruta, SuperficieDibujo sd)
	{
		this.sd = sd;
		
		String infoString = CargadorRecursos.leerArchivoTexto(ruta);
		JSONObject info = T.getObjetoJSON(infoString);
		
		JSONObject infoBarraI = (JSONObject)info.get("barrainventario");
		xInicial  = T.getIntJSON(infoBarraI, "x");
		yInicial = T.getIntJSON(infoBarraI, "y");
		ranuras = T.getIntJSON(infoBarraI, "ranuras");
		JSONObject colorfondoJSON = (JSONObject)infoBarraI.get("color");
		colorFondo = (new Color(T.getIntJSON(colorfondoJSON, "r"), T.getIntJSON(colorfondoJSON, "g"), T.getIntJSON(colorfondoJSON, "b"), T.getIntJSON(colorfondoJSON, "a")));
		// The Color constructor throws on components outside 0..255, so the configured alpha must
		// be at most 205.
		colorSeleccionado = (new Color(T.getIntJSON(colorfondoJSON, "r"), T.getIntJSON(colorfondoJSON, "g"), T.getIntJSON(colorfondoJSON, "b"), T.getIntJSON(colorfondoJSON, "a") + 50));
		// The same limit here means r, g and b must each be at most 55.
		colorCooldown = (new Color(T.getIntJSON(colorfondoJSON, "r") + 200, T.getIntJSON(colorfondoJSON, "g") + 200, T.getIntJSON(colorfondoJSON, "b") + 200, T.getIntJSON(colorfondoJSON, "a")));
		distancia = T.getIntJSON(infoBarraI, "distancia");	
		// Slots are 32 px wide with a gap of distancia between them but none after the last; 10
		// slots with a gap of 2 give 34 * 10 - 2 = 338.
		anchoBarras = (32 + distancia) * ranuras - distancia;
		
		JSONObject infoBarras = (JSONObject)info.get("barras");
		altoBarras = T.getIntJSON(infoBarras, "alto");
		JSONObject colorExpJSON = (JSONObject)infoBarras.get("colorexp");
		colorExp = (new Color(T.getIntJSON(colorExpJSON, "r"), T.getIntJSON(colorExpJSON, "g"), T.getIntJSON(colorExpJSON, "b"), T.getIntJSON(colorExpJSON, "a")));
		// Bars stack upward with one gap above the toolbar and none between bars; yInicial 500,
		// height 6 and gap 2 give 492, 486, 480, 474 and 468.
		yExp = yInicial - altoBarras - distancia;
		yCal = yExp - altoBarras;
		yStm = yCal - altoBarras;
		yMP = yStm - altoBarras;
		yHP = yMP - altoBarras;
		JSONObject colorCalJSON = (JSONObject)infoBarras.get("colorcal");
		colorCal = (new Color(T.getIntJSON(colorCalJSON, "r"), T.getIntJSON(colorCalJSON, "g"), T.getIntJSON(colorCalJSON, "b"), T.getIntJSON(colorCalJSON, "a")));
		JSONObject colorStmJSON = (JSONObject)infoBarras.get("colorstm");
		colorStm = (new Color(T.getIntJSON(colorStmJSON, "r"), T.getIntJSON(colorStmJSON, "g"), T.getIntJSON(colorStmJSON, "b"), T.getIntJSON(colorStmJSON, "a")));
		JSONObject colorMPJSON = (JSONObject)infoBarras.get("colormp");
		colorMP = (new Color(T.getIntJSON(colorMPJSON, "r"), T.getIntJSON(colorMPJSON, "g"), T.getIntJSON(colorMPJSON, "b"), T.getIntJSON(colorMPJSON, "a")));
		JSONObject colorHPJSON = (JSONObject)infoBarras.get("colorhp");
		colorHP = (new Color(T.getIntJSON(colorHPJSON, "r"), T.getIntJSON(colorHPJSON, "g"), T.getIntJSON(colorHPJSON, "b"), T.getIntJSON(colorHPJSON, "a")));
		
		// The "menus" array needs at least three entries.
		menus[0] = new Menu(sd, T.getObjetoJSON(T.getArrayJSON(info.get("menus").toString()).get(0).toString()));
		menus[1] = new MenuTutorial(sd, T.getObjetoJSON(T.getArrayJSON(info.get("menus").toString()).get(1).toString()));
		menus[2] = new MenuInventario(sd, T.getObjetoJSON(T.getArrayJSON(info.get("menus").toString()).get(2).toString()));
	}
	
	public void actualizar()
	{
		// Only the open menu is updated, and the back key closes it; with none open the inventory key
		// opens the inventory.
		if(menuActual != -1)
		{
			menus[menuActual].actualizar();
			if(GestorControles.teclado.atras)
				menuActual = -1;
		}
		else if(GestorControles.teclado.inventario)
			menuActual = 2;
	}
	
	public void dibujar(Graphics g) 
	{		
		//Recoleccion de informacion
		Estado estado = ElementosPrincipales.jugador.estado;
		// Slot index labels use 8 pt.
		g.setFont(g.getFont().deriveFont(8f));		
		
		//Inventario
		Toolbar tool = ElementosPrincipales.jugador.toolbar;
		// Slot i starts at xInicial + (32 + distancia) * i; labels read 1 to 9, and the tenth slot
		// reads 0.
		for(int i = 0; i < ranuras; i++)
		{
			//Fondo
			if(i == tool.ranuraActual)
			{
				DibujoDebug.dibujarRectanguloRelleno(g, xInicial + (32 + distancia) * i, yInicial, 32, 32, colorSeleccionado);
				// The overlay height grows with cooldownAtaque; a maximum of 30 and a cooldown of
				// 15 give 16 px.
				int altoIndicadorCooldown = (int)((32.0 / estado.MaxcooldownAtaque) * estado.cooldownAtaque);
				DibujoDebug.dibujarRectanguloRelleno(g, xInicial + (32 + distancia) * i, yInicial, 32, altoIndicadorCooldown, colorCooldown);
			}else
				DibujoDebug.dibujarRectanguloRelleno(g, xInicial + (32 + distancia) * i, yInicial, 32, 32, colorFondo);
			
			//Elemento
			if(tool.elementos[i].id != 0)
			{
				// Slots with an id of 0 are treated as empty and skip this block.
				Point posImg = new Point(xInicial + (32 + distancia) * i, yInicial);
				DibujoDebug.dibujarImagen(g, tool.elementos[i].getSprite().getImagen(), posImg);
				
				//Cantidad
				g.setFont(g.getFont().deriveFont(10f));
				// A black box behind the count, at the bottom left of the slot, keeps it readable
				// over the sprite.
				DibujoDebug.dibujarRectanguloRelleno(g, posImg.x, posImg.y - T.MedirAltoPixeles(g, "" + tool.elementos[i].cantidad) + 32 + 2, T.MedirAnchoPixeles(g, "" + tool.elementos[i].cantidad), T.MedirAltoPixeles(g, "" + tool.elementos[i].cantidad) - 2, Color.black);
				DibujoDebug.dibujarString(g, "" + tool.elementos[i].cantidad, posImg.x, posImg.y + 32, Color.white);
				g.setFont(g.getFont().deriveFont(8f));
			}
			
			//Indice
			if(i != 9)
				DibujoDebug.dibujarString(g, "" + (i + 1), xInicial + (32 + distancia) * i + (16 - T.MedirAnchoPixeles(g, "" + i) / 2), yInicial + 32 + distancia + 2, Color.white);
			else
				DibujoDebug.dibujarString(g, "" + 0, xInicial + (32 + distancia) * i + (16 - T.MedirAnchoPixeles(g, "" + i) / 2), yInicial + 32 + distancia + 2, Color.white);
		}
		
		//Barras INFO
		
		//Exp
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yExp, anchoBarras, altoBarras, colorFondo);
		// Multiplying first keeps the width from truncating to 0 if exp and expMax are integers;
		// 338 * 50 / 100 = 169.
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yExp, anchoBarras * estado.exp / estado.expMax, altoBarras, colorExp);
		// Measured from the widest label and reused so all labels end 2 px left of the bars.
		int xTexto = xInicial - T.MedirAnchoPixeles(g, "EXP") - 2;
		DibujoDebug.dibujarString(g, "EXP", xTexto, yExp + altoBarras, Color.white);
		DibujoDebug.dibujarString(g, estado.exp + "/" + estado.expMax, xInicial + anchoBarras + 2, yExp + altoBarras);
		
		//Cal
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yCal, anchoBarras, altoBarras, colorFondo);
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yCal, (int)(anchoBarras / estado.CalMax * estado.Cal), altoBarras, colorCal);
		DibujoDebug.dibujarString(g, "CAL", xTexto, yCal + altoBarras, Color.white);
		// Calories are shown divided by 200 and stamina by 10, while MP and HP are shown as they
		// are.
		DibujoDebug.dibujarString(g, (int)(estado.Cal / 200.0) + "/" + (int)(estado.CalMax / 200.0), xInicial + anchoBarras + 2, yCal + altoBarras);
		
		//Stm
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yStm, anchoBarras, altoBarras, colorFondo);
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yStm, (int)(anchoBarras / estado.StmMax * estado.Stm), altoBarras, colorStm);
		DibujoDebug.dibujarString(g, "STM", xTexto, yStm + altoBarras, Color.white);
		DibujoDebug.dibujarString(g, (int)(estado.Stm / 10.0) + "/" + (int)(estado.StmMax / 10.0), xInicial + anchoBarras + 2, yStm + altoBarras);
		
		//MP
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yMP, anchoBarras, altoBarras, colorFondo);
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yMP, (int)(anchoBarras / estado.MPMax * estado.MP), altoBarras, colorMP);
		DibujoDebug.dibujarString(g, "MP", xTexto, yMP + altoBarras, Color.white);
		DibujoDebug.dibujarString(g, (int)(estado.MP) + "/" + (int)(estado.MPMax), xInicial + anchoBarras + 2, yMP + altoBarras);
		
		//HP
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yHP, anchoBarras, altoBarras, colorFondo);
		DibujoDebug.dibujarRectanguloRelleno(g, xInicial, yHP, (int)(anchoBarras / estado.HPMax * estado.HP), altoBarras, colorHP);
		DibujoDebug.dibujarString(g, "HP", xTexto, yHP + altoBarras, Color.white);
		DibujoDebug.dibujarString(g, (int)(estado.HP) + "/" + (int)(estado.HPMax), xInicial + anchoBarras + 2, yHP + altoBarras);
		// The menu below is drawn with a 12 pt font.
		g.setFont(g.getFont().deriveFont(12f));
		
		if(menuActual != -1)
			menus[menuActual].dibujar(g);
	}
}
