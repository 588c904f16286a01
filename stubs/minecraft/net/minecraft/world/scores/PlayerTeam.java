// Stand-in for Minecraft's PlayerTeam: the stand-in has no teams.
package net.minecraft.world.scores;

public class PlayerTeam {
}
