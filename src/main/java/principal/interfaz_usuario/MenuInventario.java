/*
 * Each update lays the inventory items out in a grid and starts a drag when a press lands on an
 * item. The same press applies the stat change for any + or - button under the pointer. On
 * release, an item dropped on a toolbar slot moves from the inventory into that slot. Drawing
 * shows a translucent panel, each stat's name and value, the points left, the buttons and then the
 * items.
 */
package principal.interfaz_usuario;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import org.json.simple.JSONObject;

import principal.ElementosPrincipales;
import principal.elementos_jugador.Estado;
import principal.elementos_jugador.inventario.Objeto;
import principal.graficos.SuperficieDibujo;
import principal.herramientas.DibujoDebug;
import principal.maquinaestado.estados.juego.GestorJuego;
import principal.maquinaestado.estados.menu.Boton;
import principal.maquinaestado.estados.menu.Menu;

/**
 * Los objetos del inventario en una cuadricula, que se arrastran a la barra con el raton, y las
 * ocho estadisticas con un boton + y uno - cada una (tipo "vit+", "vit-", ...).
 */
public class MenuInventario extends Menu
{
	/**
	 * Item i sits at (40 + (i % 8) * 40, 40 + (i / 8) * 40), so item 9 goes to (80, 80).
	 */
	public int xObjetos = 40, yObjetos = 40, columnas = 8;
	
	/**
	 * The item following the mouse, or null when nothing is being dragged.
	 */
	public Objeto arrastrado;
	/**
	 * The button state at the previous update, compared with the current one to spot a new press.
	 */
	private boolean pulsadoAntes;
	
	public MenuInventario(SuperficieDibujo sd, JSONObject info)
	{
		super(sd, info);
	}
	
	public void actualizar()
	{
		// Runs first so each button's seleccionado reflects this update's mouse.
		super.actualizar();
		
		// Positions are rebuilt every update, so removing an item closes the gap.
		for(int i = 0; i < ElementosPrincipales.jugador.inventario.objetos.size(); i++)
			ElementosPrincipales.jugador.inventario.objetos.get(i).posMenu = new Point(xObjetos + (i % columnas) * 40, yObjetos + (i / columnas) * 40);
		
		// Only the press counts, not every update while the button is held.
		if(raton.pulsado && !pulsadoAntes)
		{
			for(Objeto objeto : ElementosPrincipales.jugador.inventario.objetos)
			{
				if(new Rectangle(objeto.posMenu.x, objeto.posMenu.y, 32, 32).contains(raton.posicion))
				{
					arrastrado = objeto;
					arrastrado.enRaton = true;
				}
			}
			
			for(Boton boton : botonesMenu)
				if(boton.seleccionado)
					ElementosPrincipales.jugador.estado.actualizarEstadisticas(boton.tipo.substring(0, 3), boton.tipo.endsWith("+"));
		}
		pulsadoAntes = raton.pulsado;
		
		if(arrastrado == null)
			return;
		
		// Offset by 16 so the 32-pixel icon is centred on the pointer.
		arrastrado.posRaton = new Point(raton.posicion.x - 16, raton.posicion.y - 16);
		if(!raton.pulsado)
		{
			// Dropped on toolbar slot i, the slot GUI draws; anywhere else it goes back to its place.
			GUI gui = GestorJuego.gui;
			for(int i = 0; i < gui.ranuras; i++)
			{
				// Slot i starts at xInicial + (32 + distancia) * i; with xInicial 100 and
				// distancia 4, slot 2 starts at 172.
				if(new Rectangle(gui.xInicial + (32 + gui.distancia) * i, gui.yInicial, 32, 32).contains(raton.posicion))
				{
					ElementosPrincipales.jugador.inventario.objetos.remove(arrastrado);
					ElementosPrincipales.jugador.toolbar.aignarObjeto(arrastrado, i);
				}
			}
			// Cleared wherever the item landed, so an item dropped off the toolbar returns to its
			// grid cell.
			arrastrado.enRaton = false;
			arrastrado = null;
		}
	}
	
	public void dibujar(Graphics g)
	{
		// An alpha of 200 out of 255 leaves the game faintly visible behind the panel.
		DibujoDebug.dibujarRectanguloRelleno(g, 20, 20, 600, 350, new Color(0, 0, 0, 200));
		
		Estado estado = ElementosPrincipales.jugador.estado;
		// Only minus buttons get a label, so each stat is labelled once, 90 pixels left of that
		// button.
		for(Boton boton : botonesMenu)
			if(boton.tipo.endsWith("-"))
				DibujoDebug.dibujarString(g, boton.tipo.substring(0, 3).toUpperCase() + "  " + valor(estado, boton.tipo.substring(0, 3)),
						boton.area.x - 90, boton.area.y + 18, Color.white);
		DibujoDebug.dibujarString(g, "PUNTOS  " + estado.puntosEstado, 410, 350, Color.white);
		// Buttons and items are drawn after the text so they sit on top of it.
		super.dibujar(g);
		
		for(Objeto objeto : ElementosPrincipales.jugador.inventario.objetos)
			objeto.dibujar(g);
	}
	
	private static int valor(Estado estado, String estadistica)
	{
		switch(estadistica)
		{
			case "vit": return estado.vitalidad;
			case "str": return estado.strenght;
			case "agi": return estado.agilidad;
			case "sen": return estado.sentidos;
			case "int": return estado.inteligencia;
			case "wis": return estado.wisdom;
			case "luk": return estado.luck;
			// Any prefix not listed falls back to charm.
			default: return estado.charm;
		}
	}
}
