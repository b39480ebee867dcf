/*
 * Loads a Tiled JSON map and runs it each frame: the constructor turns tile layers into sprite
 * layers, placed map objects and a sprite palette, and turns object layers into collision
 * rectangles, doors and enemy spawn areas. It also sets up the optional boss, win condition and
 * music. actualizar then moves collision areas into screen space, handles item pickup, enemies and
 * their path grid, deaths and drops, doors and the win check, all in that order. dibujar paints
 * layers in screen coordinates relative to the player, with entities drawn after the player's
 * current layer.
 */
package principal.mapas;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import principal.Constantes;
import principal.ElementosPrincipales;
import principal.control.GestorControles;
import principal.dijkstra.Dijkstra;
import principal.elementos_jugador.inventario.Objeto;
import principal.elementos_jugador.inventario.RegistroElementos;
import principal.entes.Enemigo;
import principal.entes.GeneradorEnemigos;
import principal.entes.RegistroEnemigos;
import principal.herramientas.CargadorRecursos;
import principal.herramientas.DibujoDebug;
import principal.herramientas.T;
import principal.sonido.SoundController;
import principal.sprites.HojaSprites;
import principal.sprites.Sprite;

public class MapaTiled {

	/**
	 * contadorActualizacion counts 0 to 600 and then wraps to 0, so one cycle is 601 frames; it
	 * sets how often the path grid is rebuilt and evaluated.
	 */
	private int anchoMapaTiles, altoMapaTiles, contadorActualizacion = 0;
	public Point puntoInicial;
	
	private ArrayList<CapaSprites> capasSprites;
	private ArrayList<CapaColosiones>capasColosiones;
	/**
	 * The originals are in map pixels and fixed after loading; the updated list holds only the
	 * ones on screen, in screen coordinates, and is rebuilt every frame.
	 */
	public 	ArrayList<Rectangle>areasColisionOriginales, areasColisionActualizadas;
	private ArrayList<Objeto> objetosMapa;
	public ArrayList<Enemigo>enemigosMapa;
	public ArrayList<GeneradorEnemigos> generadores;
	/**
	 * Indexed by tile gid minus one, the same numbering the sprite layers store, so an index can
	 * be used directly as a slot.
	 */
	private Sprite[] paletaSprites;
	public int capaInicial;
	
	/**
	 * AreaDij is the rectangle the current Dijkstra d was built over; d is rebuilt only when a new
	 * search area no longer fits inside it.
	 */
	public Rectangle AreaDij;
	public Dijkstra d = null;
	public Enemigo jefe;
	public boolean tieneJefe = false, tieneMusica = false;
	public ArrayList<Puerta> puertas;
	public WinCond winCond;
	
	public String nombre;

	public MapaTiled(String ruta) {
		String contenido = CargadorRecursos.leerArchivoTexto(ruta);
		
		objetosMapa = new ArrayList<>();

		JSONObject info = T.getObjetoJSON(contenido);

		nombre = T.getPropertie(info, "nombre").toString();
		anchoMapaTiles = T.getIntJSON(info, "width");
		altoMapaTiles = T.getIntJSON(info, "height");
		// The map's x and y properties are in tiles; multiplying by 32 turns them into pixels.
		puntoInicial = new Point(T.toInt(T.getPropertie(info, "x"))*32, T.toInt(T.getPropertie(info, "y"))*32);
		capaInicial = T.toInt(T.getPropertie(info, "capa"));
		
		JSONArray capas = T.getArrayJSON(info.get("layers").toString());
		capasSprites = new ArrayList<>();
		capasColosiones = new ArrayList<>();
		puertas = new ArrayList<>();
		ArrayList<Integer> ids = new ArrayList<>();
		ArrayList<Integer> maxs = new ArrayList<>();
		ArrayList<Integer> mins = new ArrayList<>();
		ArrayList<Rectangle> rs = new ArrayList<>();
		
		JSONArray coleccionesSprites = T.getArrayJSON(info.get("tilesets").toString());
		
		generadores = new ArrayList<>();
		
		for(int i = 0; i < capas.size(); i++) {
			JSONObject datosCapa = T.getObjetoJSON(capas.get(i).toString());
			
			int anchoCapa = this.altoMapaTiles;
			int altoCapa = this.anchoMapaTiles;
						
			int xCapa = T.getIntJSON(datosCapa, "x");
			int yCapa = T.getIntJSON(datosCapa, "y");
			
			String tipo = datosCapa.get("type").toString();
			
			switch(tipo) {
				case "tilelayer":
					
					String nombreCapa = datosCapa.get("name").toString();
	
					switch(nombreCapa) {
						// The "objetos" tile layer holds placed items rather than scenery, so its
						// codes are converted to map objects and never reach capasSprites.
						case "objetos":
							
							altoCapa = T.getIntJSON(datosCapa, "height");
							anchoCapa = T.getIntJSON(datosCapa, "width");
							// inicio stays 0 unless a tileset named "objetos" exists, in which
							// case its firstgid is subtracted from each code.
							int inicio = 0;
							JSONArray objetos = T.getArrayJSON(datosCapa.get("data").toString());
							
							for(int k = 0; k<coleccionesSprites.size(); k++) {
								JSONObject datosGrupo = T.getObjetoJSON(coleccionesSprites.get(k).toString());
								if(datosGrupo.get("name").toString().equals("objetos")) {
									inicio = T.getIntJSON(datosGrupo, "firstgid");
								}
							}
							
							for(int y = 0; y<altoCapa; y++) {
								for(int x = 0; x<anchoCapa; x++) {
									int codigoObjeto = Integer.parseInt(objetos.get(x+y*anchoCapa).toString());
									// Code 0 is an empty cell, and a code equal to firstgid gives
									// object id 0, which is also skipped; with firstgid 97, code
									// 99 becomes object id 2 at that cell.
									if(codigoObjeto==0||codigoObjeto-inicio == 0)continue;
									objetosMapa.add(RegistroElementos.getObjetoMapa(codigoObjeto-inicio, new Point(x, y)));
								}
							}
							break;
						default:
							
							anchoCapa = T.getIntJSON(datosCapa, "width");
							altoCapa = T.getIntJSON(datosCapa, "height");
							
							JSONArray sprites = T.getArrayJSON(datosCapa.get("data").toString());
							
							int[] spritesCapa = new int[sprites.size()];
							
							for(int j = 0; j<sprites.size(); j++) {
								int codigoSprite = Integer.parseInt(sprites.get(j).toString());
			
								// Subtracting one maps an empty cell (0) to -1, which dibujar
								// skips, and gid 1 to palette slot 0.
								spritesCapa[j] = codigoSprite-1;
							}
							
							capasSprites.add(new CapaSprites(anchoCapa, altoCapa, xCapa, yCapa, spritesCapa));
							break;
					}
		
					break;
					
				case "objectgroup":
					
					// Each rectangle's "type" decides whether it becomes an enemy spawn area, a
					// door, or a collision rectangle.
					JSONArray rectangulos = T.getArrayJSON(datosCapa.get("objects").toString());
					ArrayList<Rectangle>rectangulosCapa = new ArrayList<>();
	
					for(int j = 0; j< rectangulos.size(); j++) {
						JSONObject datosRectangulo = T.getObjetoJSON(rectangulos.get(j).toString());
						
						int x = T.getIntJSON(datosRectangulo, "x");
						int y = T.getIntJSON(datosRectangulo, "y");
						int ancho = T.getIntJSON(datosRectangulo, "width");
						int alto = T.getIntJSON(datosRectangulo, "height");
						
						// Zero coordinates or sizes are raised to 1, so a rectangle at the map's
						// edge or with no size still has a position and area of at least one
						// pixel.
						x = x==0?1:x;
						y = y==0?1:y;
						ancho = ancho==0?1:ancho;
						alto = alto==0?1:alto;
						
						Rectangle r = new Rectangle(x, y, ancho, alto);
											
						String tipoRectangulo = datosRectangulo.get("type").toString();
						
						switch(tipoRectangulo) {
						// Spawn data goes into four parallel lists at the same index, read back
						// together once all layers are parsed.
						case "enemigo":
							ids.add(T.toInt(T.getPropertie(datosRectangulo, "idenemigo")));
							maxs.add(T.toInt(T.getPropertie(datosRectangulo, "max")));
							mins.add(T.toInt(T.getPropertie(datosRectangulo, "min")));
							rs.add(r);
							break;
						// The door's own x and y properties give the exit point in the next map,
						// separate from the rectangle's position.
						case "puerta":
							String siguienteMapa = T.getPropertie(datosRectangulo, "mapa").toString();
							int Xsalida = T.toInt(T.getPropertie(datosRectangulo, "x"));
							int Ysalida = T.toInt(T.getPropertie(datosRectangulo, "y"));
							Point salida = new Point(Xsalida, Ysalida);
							
							puertas.add(new Puerta(r, siguienteMapa, salida));
							break;
						default:
							
							rectangulosCapa.add(r);
	
						}
					}
					
					// Every object layer adds a CapaColosiones, even when all its rectangles were
					// spawns or doors and the list is empty.
					capasColosiones.add(new CapaColosiones(anchoCapa, altoCapa, xCapa, yCapa, rectangulosCapa));
					break;
			}


		}
		
		// All collision rectangles from all object layers are merged into one list used for
		// drawing, spawning and path finding.
		areasColisionOriginales = new ArrayList<>();
		for(int i = 0; i<capasColosiones.size(); i++) {
			ArrayList<Rectangle> rectangulos = capasColosiones.get(i).colisionables;
			for(int j = 0; j<rectangulos.size(); j++)areasColisionOriginales.add(rectangulos.get(j));
		}
		
		int totalSprites = 0;
		// The palette reaches the last tile of every sheet except "objetos", so a 64-tile sheet plus a
		// 32-tile sheet at firstgid 65 gives 96 slots.
		for(int i = 0; i < coleccionesSprites.size(); i++) {
			JSONObject datosGrupo = T.getObjetoJSON(coleccionesSprites.get(i).toString());
			if(datosGrupo.get("name").toString().equals("objetos"))continue;
			totalSprites = Math.max(totalSprites, T.getIntJSON(datosGrupo, "firstgid")-1+T.getIntJSON(datosGrupo, "tilecount"));
		}
		
		// Slots for tiles not used by any sprite layer stay null; only used ids are filled below.
		paletaSprites = new Sprite[totalSprites];
		
		for(int i = 0; i<coleccionesSprites.size(); i++) {
			JSONObject datosGrupo = T.getObjetoJSON(coleccionesSprites.get(i).toString());
			if(datosGrupo.get("name").toString().equals("objetos"))continue;
			
			String nombreImagen = datosGrupo.get("image").toString();		
			
			int anchoTile = T.getIntJSON(datosGrupo, "tilewidth");
			int altoTile = T.getIntJSON(datosGrupo, "tileheight");
			
			HojaSprites hojaSprite;
			// Only the file name from the tileset's image path is kept, and the sheet is always
			// loaded from imagenes/hojasTexturas/.
			if(nombreImagen.contains("/")) {
				hojaSprite = new HojaSprites("imagenes/hojasTexturas/" + nombreImagen.substring(nombreImagen.lastIndexOf("/")+1), anchoTile, altoTile, false);
			}else {
				hojaSprite = new HojaSprites("imagenes/hojasTexturas/" + nombreImagen, anchoTile, altoTile, false);
			}
			
			int primerSprite = T.getIntJSON(datosGrupo, "firstgid")-1;
			int ultimoSprite = primerSprite+T.getIntJSON(datosGrupo, "tilecount")-1;
			
			for(int j = 0; j<capasSprites.size(); j++) {
				CapaSprites capaActial = capasSprites.get(j);
				
				int[] spritesCapa = capaActial.sprites;
				
				for(int k = 0; k < spritesCapa.length; k++) {
					int idSpriteActual = spritesCapa[k];
					
					// Each sheet fills only the ids in its own gid range; with firstgid 65 and 32
					// tiles that is 64 to 95, and id 70 becomes sprite 6 of that sheet.
					if(idSpriteActual >= primerSprite && idSpriteActual <= ultimoSprite) {		
						// The null check means a slot is filled once, by the first sheet in the
						// list whose range covers it.
						if(paletaSprites[idSpriteActual] == null) {						
							paletaSprites[idSpriteActual] = hojaSprite.getSprite(idSpriteActual-primerSprite);
						}
					}
					
				}
			}
			
		}
		
		// Counts the palette slots that were filled, which is printed together with the number of
		// placed objects.
		int spritesUtilizados = 0;
		for(int i = 0; i<paletaSprites.length; i++) {
			if(paletaSprites[i]!=null)spritesUtilizados++;
		}
		
		System.out.println(spritesUtilizados);
		System.out.println(objetosMapa.size());
		
		enemigosMapa = new ArrayList<>();
		// A boss exists only if the map has a jefeid property; its tile position is turned into
		// pixels the same way as the start point.
		if(T.getPropertie(info, "jefeid")!=null) {
			int idEnemigo = T.toInt(T.getPropertie(info, "jefeid"));
			int xEnemigo = T.toInt(T.getPropertie(info, "jefeX"));
			int yEnemigo = T.toInt(T.getPropertie(info, "jefeY"));
			Point posicionEnemigo = new Point(xEnemigo*32, yEnemigo*32);
			Enemigo enemigo = RegistroEnemigos.getEnemigo(idEnemigo);
			enemigo.setPos(posicionEnemigo.x, posicionEnemigo.y);
			jefe = enemigo;
			tieneJefe = true;
		}
		
		if(T.getPropertie(info, "wintype")!=null)winCond = new WinCond(info);
		
		// Music is registered under the map's name, which actualizar uses to fade it in; a map
		// without music silences the sound instead.
		Object rutaMusica = T.getPropertie(info, "music");
		
		if(rutaMusica!=null) {
			SoundController.crearSonido(rutaMusica.toString(), nombre, -10f);
			tieneMusica = true;
		}
		else SoundController.silence();
		
		// Generators are created last so they receive the full merged collision list and the map's
		// enemy list.
		for(int i = 0; i<ids.size(); i++) {
			generadores.add(new GeneradorEnemigos(areasColisionOriginales, rs.get(i), maxs.get(i), mins.get(i), ids.get(i), enemigosMapa));
		}
		
		// Left empty here; the first call to actualizar fills it.
		areasColisionActualizadas = new ArrayList<>();
	}

	/**
	 * Collision areas are refreshed first so the later steps work with this frame's screen-space
	 * rectangles. The counter advances last, so the first call runs with it at 0.
	 */
	public void actualizar() {
		if(tieneMusica)SoundController.fadeInloop(nombre, 3f);
		actualizarAreasColision();
		actualizarRecogidaObjetos();
		actualizarEnemigos();
		actualizarAtaques();
		actualizarPuertas();
		actualizarOpcionales();
		// At 600 the counter resets instead of incrementing, so it never goes past 600.
		if(contadorActualizacion >= 600)contadorActualizacion = 0;
		else contadorActualizacion++;
	}

	private void actualizarOpcionales() {
		if(winCond!=null)winCond.actualizar();
	}

	private void actualizarPuertas() {
		for(Puerta puerta: puertas)puerta.actualizar();
	}

	/**
	 * Dead enemies are removed through the iterator, because removing from the list inside a
	 * for-each loop would throw ConcurrentModificationException.
	 */
	private void actualizarAtaques() {
		Iterator<Enemigo> iterador = enemigosMapa.iterator();
	    while (iterador.hasNext()) {
			Enemigo enemigo = iterador.next();
		    if(enemigo.estado.HP<1) {
		    	
		    	for(Objeto objeto: enemigo.drops) {
		    		// Each drop is placed at a random point up to 96 pixels from the enemy on each
		    		// axis and added to the map's items.
		    		objeto.posMapa = new Point((int)T.getRandom(enemigo.posX-96.0, enemigo.posX+96.0), (int)T.getRandom(enemigo.posY-96.0, enemigo.posY+96.0));
		            objeto.setEnMapa();
		    		objetosMapa.add(objeto);
		    	}
		    	iterador.remove(); 
		    }
	    }
	    
	    if(jefe!=null && jefe.estado.HP<1) {
	    	for(Objeto objeto: jefe.drops) {
	    		objeto.posMapa = new Point((int)T.getRandom(jefe.posX-96.0, jefe.posX+96.0), (int)T.getRandom(jefe.posY-96.0, jefe.posY+96.0));
	            objeto.setEnMapa();
	    		objetosMapa.add(objeto);
	    	}
	    	// Clearing jefe after dropping means the boss's items are dropped only once and the
	    	// boss is no longer updated or drawn.
	    	jefe = null;
	    }
	}
	
	private void actualizarEnemigos(){
		if(enemigosMapa.isEmpty()==false) {
			for(Enemigo enemigo: enemigosMapa) {
				enemigo.actualizar(this);
			}
		}
		
		if(generadores.isEmpty()==false) {
			for(GeneradorEnemigos generador: generadores)generador.actualizar();
		}
		
		if(jefe!=null)jefe.actualizar(this);
		
		// distX and distY become the largest distance on each axis between the player and any
		// enemy that has detected the player, or 0 if none has.
		int distX = 0;
		int distY = 0;
		
		if(enemigosMapa.isEmpty()==false) {
			for(Enemigo enemigo: enemigosMapa) {
				if(!enemigo.jugadorDetectado)continue;
				if(Math.abs(enemigo.posX - ElementosPrincipales.jugador.posX)  > distX)distX = (int)Math.abs(enemigo.posX - ElementosPrincipales.jugador.posX);
				if(Math.abs(enemigo.posY - ElementosPrincipales.jugador.posY)  > distY)distY = (int)Math.abs(enemigo.posY - ElementosPrincipales.jugador.posY);
			}
		}
		if(jefe!=null && jefe.jugadorDetectado) {
			// The boss adds a 32-pixel margin, which applies only when it is farther away than
			// every detected enemy.
			if(Math.abs(jefe.posX - ElementosPrincipales.jugador.posX)  > distX)distX = (int)Math.abs(jefe.posX - ElementosPrincipales.jugador.posX)+32;
			if(Math.abs(jefe.posY - ElementosPrincipales.jugador.posY)  > distY)distY = (int)Math.abs(jefe.posY - ElementosPrincipales.jugador.posY)+32;
		}
		
		// Capping each distance at 320 keeps the search area at most 704 pixels across.
		if(distX>320)distX = 320;
		if(distY>320)distY = 320;
		
				
		// The area reaches dist+32 pixels past the player's position on each side; with distX 100
		// it starts 132 pixels left of the player and is 264 wide, and with no detected enemy it
		// is 64 by 64.
		Rectangle r = new Rectangle((int)ElementosPrincipales.jugador.posX-(distX+32), (int)(ElementosPrincipales.jugador.posY-(32+distY)), 
				 																distX*2+64, 
																		distY*2+64);

		// The path grid is rebuilt periodically, and only when the player leaves the current area
		if((contadorActualizacion%90==0) && (AreaDij==null||!AreaDij.contains(r))){
			AreaDij = r;
						
			d = new Dijkstra(ElementosPrincipales.jugador.getPosicionMapa()
							,r
							,areasColisionOriginales);
		}
		
		// On every even counter value the search is rerun from the player's current map position.
		// d already exists here because the first call runs with the counter at 0 and AreaDij
		// null, which builds it.
		if(contadorActualizacion%2==0) {			
			d.reiniciarYEvaluar(ElementosPrincipales.jugador.getPosicionMapa());			
		}
	}
	
	private void actualizarRecogidaObjetos(){
		// Pickup runs only while the pick-up key is held and there is something on the map.
		if(!objetosMapa.isEmpty() && GestorControles.teclado.recogiendo) {
			Rectangle areaJugador = ElementosPrincipales.jugador.areaJugador;
			for(int i = 0; i<objetosMapa.size(); i++) {
				Objeto objetoActual = objetosMapa.get(i);
				// The item's map position is moved into screen space in the same way as the
				// collision areas, so it can be compared with the player's area.
				int puntoX = (int) ((objetoActual.posMapa.x)-ElementosPrincipales.jugador.posX+Constantes.CENTRO_MARGEN_X);
				int puntoY = (int) ((objetoActual.posMapa.y)-ElementosPrincipales.jugador.posY+Constantes.CENTRO_MARGEN_Y);
				
				Rectangle posicionObjetoActual = new Rectangle(puntoX, puntoY, 32, 32);
				
				if(areaJugador.intersects(posicionObjetoActual)) {
					objetoActual.agarrar();
					objetosMapa.remove(i);
					// At most one item is picked up per frame; stopping here also avoids reading
					// the list after an index has shifted.
					break;
				}
			}

		}
	}
	
	/**
	 * Moves each collision rectangle into screen coordinates: map position minus player position
	 * plus the screen's center margin. With the player at x 400, a rectangle at x 500 lands 100
	 * pixels right of CENTRO_MARGEN_X.
	 */
	private void actualizarAreasColision(){
		
		if(!areasColisionActualizadas.isEmpty())areasColisionActualizadas.clear();
		
		for(int i = 0; i<areasColisionOriginales.size(); i++) {
			Rectangle rInicial = areasColisionOriginales.get(i);
			
			int puntoX = rInicial.x-(int)ElementosPrincipales.jugador.posX+Constantes.CENTRO_MARGEN_X;
			int puntoY = rInicial.y-(int)ElementosPrincipales.jugador.posY+Constantes.CENTRO_MARGEN_Y;

			Rectangle rFinal = new Rectangle(puntoX, puntoY, rInicial.width, rInicial.height);
			
			// Only rectangles touching the game area are kept; the edges are inclusive, so one
			// that only touches the border stays.
			if(rFinal.x+rFinal.width>=0 
					&& rFinal.x<=Constantes.ANCHO_JUEGO
					&& rFinal.y+rFinal.height>=0
					&& rFinal.y<=Constantes.ALTO_JUEGO)
				areasColisionActualizadas.add(rFinal);
			
		}
	
	}

	/**
	 * Sprite layers are drawn in list order. Items, enemies, the boss and the player are drawn
	 * straight after the layer whose index equals the player's capaActual, so later layers are
	 * painted over them.
	 */
	public void dibujar(Graphics g) {
		for(int i = 0; i<capasSprites.size(); i++) {
			int[] spritesCapa = capasSprites.get(i).sprites;
			
			for(int y = 0; y<altoMapaTiles; y++) {
				for(int x = 0; x<anchoMapaTiles; x++) {
					// Cells are indexed row by row using the map's width, not the layer's own
					// width.
					int idSpriteActual = spritesCapa[x+y*anchoMapaTiles];
					
					// -1 marks an empty cell left by the minus-one shift at load time, so there is
					// no palette entry for it.
					if(idSpriteActual==-1)continue;
					
					int puntoX = x*32-(int)ElementosPrincipales.jugador.posX+Constantes.CENTRO_MARGEN_X;
					int puntoY = y*32-(int)ElementosPrincipales.jugador.posY+Constantes.CENTRO_MARGEN_Y;
										
					// Tiles are drawn only if their 32-pixel square touches the screen.
					if(((puntoX+32)>=0) && (puntoX<=Constantes.ANCHO_JUEGO) && ((puntoY+32)>=0) && (puntoY<=Constantes.ALTO_JUEGO)) {
						
						DibujoDebug.dibujarImagen(g, paletaSprites[idSpriteActual].getImagen(), puntoX, puntoY);
					}
				}
			}
			
			if(i == ElementosPrincipales.jugador.capaActual) {
				for(int j = 0; j<objetosMapa.size();j++) {
					Objeto objetoActual = objetosMapa.get(j);
					objetoActual.dibujar(g);
				}
				
				for(Enemigo enemigo: enemigosMapa) {
					int puntoX = (int) enemigo.posX-(int) ElementosPrincipales.jugador.posX+Constantes.CENTRO_MARGEN_X;
					int puntoY = (int) enemigo.posY-(int) ElementosPrincipales.jugador.posY+Constantes.CENTRO_MARGEN_Y;
					if(((puntoX+32)>=0) && (puntoX<=Constantes.ANCHO_JUEGO) && ((puntoY+32)>=0) && (puntoY<=Constantes.ALTO_JUEGO)) {
						
						enemigo.dibujar(g, puntoX, puntoY);
					}
				}
				
				if(jefe!=null) {
					int puntoX = (int) jefe.posX-(int) ElementosPrincipales.jugador.posX+Constantes.CENTRO_MARGEN_X;
					int puntoY = (int) jefe.posY-(int) ElementosPrincipales.jugador.posY+Constantes.CENTRO_MARGEN_Y;
					if(((puntoX+32)>=0) && (puntoX<=Constantes.ANCHO_JUEGO) && ((puntoY+32)>=0) && (puntoY<=Constantes.ALTO_JUEGO)) {
						
						jefe.dibujar(g, puntoX, puntoY);
					}
				}
				
				ElementosPrincipales.jugador.dibujar(g);
			}
		}
		
		// The debug overlay is drawn last so the path grid and the red collision rectangles appear
		// on top of everything else.
		if(GestorControles.teclado.debug) {
			if(d!=null)d.dibujar(g);
			
			for(Rectangle r :areasColisionActualizadas)DibujoDebug.dibujarRectangulo(g, r, Color.red);
		}
		
	}

	/**
	 * Returns the map's outline in screen space for the given position, inset 15 pixels on the
	 * left and right and 7 on the top and bottom; a 20 by 15 tile map gives a 610 by 466
	 * rectangle.
	 */
	public Rectangle getBordes(int posicionX, int posicionY) {
		int x = Constantes.CENTRO_MARGEN_X - posicionX+15;
		int y = (Constantes.CENTRO_MARGEN_Y - posicionY+7);
		int ancho = (anchoMapaTiles*32)-15*2;
		int alto = (altoMapaTiles*32)-7*2;

		return new Rectangle(x, y, ancho, alto);
	}

}
