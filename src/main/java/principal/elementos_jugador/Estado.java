/*
 * Holds the combat and survival stats of the player or of a non-player, read from a JSON object
 * with eight stat keys. iniciar derives level, experience threshold, maxima and attack cooldown,
 * with separate formulas for each kind. actualizar, called repeatedly, regenerates resources at a
 * calorie cost and counts the cooldown down, which atacar checks before calling perderVida on the
 * victim. A non-player brought to zero HP feeds experience to the player's Estado through
 * actualizarExp, whose level-ups grant points that actualizarEstadisticas spends.
 */
package principal.elementos_jugador;

import org.json.simple.JSONObject;

import principal.ElementosPrincipales;
import principal.herramientas.CargadorRecursos;
import principal.herramientas.T;

public class Estado
{
    public String nombre;
    
    public int nivel, exp, expMax, //Nivel actual, experiencia actual, y para subir de nivel.
            vitalidad, strenght, agilidad, sentidos, //Elementos del estado
            inteligencia, wisdom, luck, charm,
            puntosEstado, multEspecie;
    
    public double HP, HPMax, //Vida
            MP, MPMax, //Magia
            Stm, StmMax, //Resistencia
            Cal, CalMax; //Calorias
    
    /**
     * Each flag gates the matching regeneration branch in actualizar.
     */
    public boolean recuperandoHP= true, recuperandoMP= true, recuperandoStm= true;
    
    public double MaxcooldownAtaque; //Tiempo de espera entre ataques
    /**
     * Drops by one per actualizar call; atacar fires only while it is below 1, then reloads it
     * from MaxcooldownAtaque.
     */
    public double cooldownAtaque= 0;
    
    public boolean jugador;
    
    public Estado(String ruta, boolean jugador)
    {
        JSONObject info= T.getObjetoJSON(CargadorRecursos.leerArchivoTexto(ruta));
        iniciar(info, jugador);
    }
    
    public Estado(JSONObject info, boolean jugador)
    {
        iniciar(info, jugador);
    }
    
    public void iniciar(JSONObject info, boolean jugador)
    {
        this.jugador= jugador;
        
        if(jugador)
        {
            nombre= (String) info.get("nombre");
            
            vitalidad= T.getIntJSON(info, "vit");
            strenght= T.getIntJSON(info, "str");
            agilidad= T.getIntJSON(info, "agi");
            sentidos= T.getIntJSON(info, "sen");
            
            inteligencia= T.getIntJSON(info, "int");
            wisdom= T.getIntJSON(info, "wis");
            luck= T.getIntJSON(info, "luk");
            charm= T.getIntJSON(info, "cha");
            puntosEstado= T.getIntJSON(info, "puntosestado");
            
            // Level is the integer sum of the eight stats over 10, at least 1: all stats at 5 give
            // 40/10 = 4.
            nivel= (vitalidad+ strenght+ agilidad+ sentidos+ inteligencia+ wisdom+ luck+ charm)/10;
            if(nivel<= 0) nivel= 1;
            expMax= 10;
            // Each level above 1 grows expMax by a seventh, rounded down: for level 4 it goes 10,
            // 11, 12, 13.
            for(int i=1; i< nivel; i++)
            {
                expMax+= expMax/7;
            }
            exp= T.getIntJSON(info, "exp");
            
            HPMax= vitalidad* strenght;
            MPMax= inteligencia* wisdom;
            StmMax= agilidad* vitalidad* 10;
            CalMax= HPMax* 200;
            HP= HPMax;
            MP= MPMax;
            Stm= StmMax;
            Cal= CalMax;

            // The double cast keeps the fraction: strength 10 and agility 20 give 0.5*60 = 30
            // actualizar calls; anything below 1 is raised to 1.
            MaxcooldownAtaque= (double)strenght / agilidad * 60; //Mas fuerza, mas cooldown, mas agil, menos cooldown
            if(MaxcooldownAtaque < 1) MaxcooldownAtaque= 1;
        }
        else 
        {
            nombre= (String) info.get("nombre");
        
            vitalidad= T.getIntJSON(info, "vit");
            strenght= T.getIntJSON(info, "str");
            agilidad= T.getIntJSON(info, "agi");
            sentidos= T.getIntJSON(info, "sen");

            inteligencia= T.getIntJSON(info, "int");
            wisdom= T.getIntJSON(info, "wis");
            luck= T.getIntJSON(info, "luk");
            charm= T.getIntJSON(info, "cha");
            multEspecie= T.getIntJSON(info, "multespecie");

            nivel= (vitalidad+ strenght+ agilidad+ sentidos+ inteligencia+ wisdom+ luck+ charm)/10;
            if(nivel<= 0) nivel= 1;
            expMax= 10;
            // A non-player's exp adds up every threshold to its level and is what it yields on
            // death: level 4 gives 10, 21, 33, 46, so the player gains 46/7 = 6.
            exp= 10;
            for(int i=1; i< nivel; i++)
            {
                expMax+= expMax/7;
                exp+= expMax;
            }
            puntosEstado= 0;

            HPMax= vitalidad* multEspecie;
            MPMax= inteligencia* multEspecie;
            StmMax= agilidad* 10;
            CalMax= HPMax* 200;
            HP= HPMax;
            MP= MPMax;
            Stm= StmMax;
            Cal= CalMax;
            
            MaxcooldownAtaque= (double)strenght / agilidad * 60; //Mas fuerza, mas cooldown, mas agil, menos cooldown
            if(MaxcooldownAtaque < 1) MaxcooldownAtaque= 1;
        }
    }
    
    public void actualizar()
    {
        if(jugador)
        {
            // The player restores 1% of each maximum over 60 calls; an HP point costs 20 calories
            // and needs at least 20 left, a stamina point costs 1.
            if(HP< HPMax&& Cal>= 20&& recuperandoHP) {HP+= HPMax*0.01/60; Cal-= HPMax*0.01/60*20;} //Cuesta CAL, el regen de HP
            if(MP< MPMax&& recuperandoMP) {MP+= MPMax*0.01/60;}
            if(Stm< StmMax&& Cal>= 1&& recuperandoStm) {Stm+= StmMax*0.01/60; Cal-= StmMax*0.01/60;}
        
            if(HP> HPMax) HP= HPMax;
            if(MP> MPMax) MP= MPMax;
            if(Stm> StmMax) Stm= StmMax;
        }
        else
        {
            // Non-players regenerate 60 times slower, 1% over 3600 calls, at the same calorie
            // costs.
            if(HP< HPMax&& Cal>= 20&& recuperandoHP) {HP+= HPMax*0.01/3600; Cal-= HPMax*0.01/3600*20;}
            if(MP< MPMax&& recuperandoMP) {MP+= MPMax*0.01/3600;}
            if(Stm< StmMax&& Cal>= 1&& recuperandoStm) {Stm+= StmMax*0.01/3600; Cal-= StmMax*0.01/3600;}
            
            if(HP> HPMax) HP= HPMax;
            if(MP> MPMax) MP= MPMax;
            if(Stm> StmMax) Stm= StmMax;
        }
        
        if(cooldownAtaque>0) cooldownAtaque--;
    }

    public void actualizarEstadisticas(String estadistica, boolean positivo)
    {
        //Sumar un punto a la estadistica si quedan puntos, o quitarlo y devolverlo.
        if(positivo)
        {
            if(puntosEstado> 0)
            {
                switch(estadistica)
                {
                    case "vit":
                        vitalidad++;
                        break;
                    
                    case "str":
                        strenght++;
                        break;
                        
                    case "agi":
                        agilidad++;
                        break;
                        
                    case "sen":
                        sentidos++;
                        break;
                        
                    case "int":
                        inteligencia++;
                        break;
                        
                    case "wis":
                        wisdom++;
                        break;
                        
                    case "luk":
                        luck++;
                        break;
                        
                    case "cha":
                        charm++;
                        break;
                }
                
                puntosEstado--;
            }
        }
        else
        {
            // Lowering refunds a point but stops at 1; a stat already at 1 changes nothing.
            switch(estadistica)
                {
                    case "vit":
                        if(vitalidad> 1) {vitalidad--; puntosEstado++;}
                        break;
                    
                    case "str":
                        if(strenght> 1) {strenght--; puntosEstado++;}
                        break;
                        
                    case "agi":
                        if(agilidad> 1) {agilidad--; puntosEstado++;}
                        break;
                        
                    case "sen":
                        if(sentidos> 1) {sentidos--; puntosEstado++;}
                        break;
                        
                    case "int":
                        if(inteligencia> 1) {inteligencia--; puntosEstado++;}
                        break;
                        
                    case "wis":
                        if(wisdom> 1) {wisdom--; puntosEstado++;}
                        break;
                        
                    case "luk":
                        if(luck> 1) {luck--; puntosEstado++;}
                        break;
                        
                    case "cha":
                        if(charm> 1) {charm--; puntosEstado++;}
                        break;
                }
        }
        
        //Actualizar
        HPMax= vitalidad* strenght;
        // Maxima use the player formulas whatever jugador is; current values are untouched, and
        // HP, MP or stamina left above a new maximum is clamped on the next actualizar.
        MPMax= inteligencia* wisdom;
        StmMax= agilidad* vitalidad* 10;
        CalMax= HPMax* 200;
        
        MaxcooldownAtaque= (double)strenght / agilidad * 60; //Mas fuerza, mas cooldown, mas agil, menos cooldown
        if(MaxcooldownAtaque < 1) MaxcooldownAtaque= 1;
    }
    
    public void perderVida(Estado estadoAtk, int multArma) //El estadoAtk es el estado de quien ataco
    {
        // this is the victim. The tanh argument grows with attacker agility and victim strength
        // and shrinks with victim agility and attacker strength, times a T.getRandom(1,100)
        // factor; with non-negative stats multArea lies between 0.2 and just under 10.2.
        double multArea = Math.tanh(estadoAtk.agilidad * strenght * T.getRandom(1,100) / ( agilidad * estadoAtk.strenght * 125) ) * 10 + 0.2;
        //Rango de numeros a lo largo de la curva, depende de las condiciones del que ataca.
        int def= ( vitalidad + strenght ) / 2;
        
        // Attacker strength times multArea and weapon multiplier, over the victim's defence,
        // truncated: 10, 1.2, 2 and defence 6 give 24/6 = 4 HP lost.
        int ataque= (int) ( estadoAtk.strenght * multArea * multArma / def );
        
        HP-= ataque;
        
        // A non-player at zero HP or below after the hit gives the player a seventh of its exp.
        if(!jugador && this.HP <= 0) ElementosPrincipales.jugador.estado.actualizarExp(exp / 7); //El jugador obtiene experiencia.
    }
    
    public void atacar(Estado estadoVictima, int multArma)
    {
        // Only the attacker's cooldown is checked, so a second atacar before enough actualizar
        // calls does nothing.
        if(this.cooldownAtaque < 1) 
        {
            estadoVictima.perderVida(this, multArma);
            this.cooldownAtaque= this.MaxcooldownAtaque;
        }
    }
    
    public void actualizarExp(int aumento)
    {
        exp+= aumento;
        // Strictly greater, so exp equal to expMax does not level. Exp 9 of 10 plus 15 gives 24,
        // then 14 with expMax 11, then 3 with expMax 12: two levels, 10 points each.
        while(exp> expMax)
        {
            exp-= expMax;
            nivel++;
            puntosEstado+= 10;
            expMax+= expMax/7;
        }
    }
}
