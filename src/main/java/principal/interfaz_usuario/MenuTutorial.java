/*
 * Shows a paged tutorial of images. The constructor loads one opaque image per page from
 * GUI/tutorial/1.png upward, and actualizar turns pages when a "paginadorR" button is selected,
 * closing the GUI menu after the last page.
 */
package principal.interfaz_usuario;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.json.simple.JSONObject;

import principal.graficos.SuperficieDibujo;
import principal.herramientas.CargadorRecursos;
import principal.herramientas.DibujoDebug;
import principal.herramientas.T;
import principal.maquinaestado.estados.juego.GestorJuego;
import principal.maquinaestado.estados.menu.Boton;
import principal.maquinaestado.estados.menu.Menu;

public class MenuTutorial extends Menu
{

	/**
	 * The page cooldown counts down once per update after each turn, so a selection that stays on
	 * flips at most one page every 15 updates.
	 */
	public int maxPag, pag, cooldownPag = 0, maxCooldownPag = 15;
	
	public BufferedImage paginas[];
	
	public MenuTutorial(SuperficieDibujo sd, JSONObject info) 
	{
		super(sd, info);
		maxPag = T.getIntJSON(info, "paginas");
		pag = 0;
		paginas = new BufferedImage[maxPag];
		for(int i = 0; i < maxPag; i++)
			paginas[i] = CargadorRecursos.cargarImagenCompatibleOpaca("GUI/tutorial/" + (i + 1) + ".png");
	}
	
	public void actualizar()
	{
		super.actualizar();
		
		for(Boton boton : botonesMenu)
		{
			if(boton.seleccionado && cooldownPag == 0 && boton.tipo.equals("paginadorR"))
			{
				if(pag < maxPag - 1)
					pag++;
				else
					GestorJuego.gui.menuActual = -1;
				cooldownPag = maxCooldownPag;
			}
		}
		
		if(cooldownPag > 0)
			cooldownPag--;
	}
	
	public void dibujar(Graphics g)
	{
		// With zero pages the array is empty and this guard skips the image.
		if(pag < maxPag)
			DibujoDebug.dibujarImagen(g, paginas[pag], 0, 0);
		super.dibujar(g);
	}
}
