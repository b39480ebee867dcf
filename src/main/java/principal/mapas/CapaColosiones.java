/*
 * Subclass of CapaTiled that also stores a layer's collision rectangles in the public
 * colisionables list, which MapaTiled merges into its collision areas.
 */
package principal.mapas;

import java.awt.Rectangle;
import java.util.ArrayList;

public class CapaColosiones extends CapaTiled{

	public ArrayList<Rectangle>colisionables;
	
	public CapaColosiones(int anchoMapaTiles, int altoMapaTiles, int xCapa, int yCapa, ArrayList<Rectangle> colisionables) {
		
		super(anchoMapaTiles, altoMapaTiles, xCapa, yCapa);
		this.colisionables = colisionables;
	}
}
