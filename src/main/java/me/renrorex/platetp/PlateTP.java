package me.renrorex.platetp;

import java.util.ArrayList;
import java.util.HashMap;

import me.renrorex.platetp.cmd.MainCommand;
import me.renrorex.platetp.data.Messages;
import me.renrorex.platetp.data.Permissions;
import me.renrorex.platetp.fields.LanguageFile;
import me.renrorex.platetp.fields.LocationsFile;
import me.renrorex.platetp.listener.BlockBreak;
import me.renrorex.platetp.listener.InteractEvent;
import me.renrorex.platetp.listener.InventoryClick;
import me.renrorex.platetp.utils.Items;
import me.renrorex.platetp.utils.ParticlesUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * This class is the main class of the plugin.
 */

public class PlateTP  extends JavaPlugin implements Listener {
	
	public static Plugin instance;
	public String version;
	public Messages messages;
	public Permissions perms;
	public ItemStack wand;
	public ArrayList<String> materials;
	/**
	 * pos1 and pos2 are one selection shared by all players. Create reads them as origin and
	 * destination and clears both after saving.
	 */
	public Location pos1;
	public Location pos2;
	public Items items;
	/** The teleport whose facing GUI each player, by name, has open. */
	public HashMap<String, String> guiLoc = new HashMap<>();
	public ParticlesUtils particles;
	
	//On Enable
	public void onEnable() {
		// Set first so that the helpers, listeners and commands created below can reach the plugin
		// through the static field.
		instance = this;
		PluginDescriptionFile pdf = this.getDescription();
		version = pdf.getVersion();
		Bukkit.getPluginManager().registerEvents(this, this);
		// The default config must exist before registerThings runs, because plateMaterials reads
		// plate-materials from it.
		createConfig();
		
		//Register Things
		registerThings();
		// messages is only assigned inside registerThings, so this line has to stay after that
		// call.
		Bukkit.getConsoleSender().sendMessage(messages.PL_ENABLED.replace("%version%", version));
		
		//Check config version
		checkConfigVersion();
	}
	
	//On Disable
	public void onDisable() {}
	
	//Method to register needed stuff
	private void registerThings() {
		perms = new Permissions();
		materials = plateMaterials();
		items = new Items(this);
		wand = items.createWand();
		particles = new ParticlesUtils(this);
		
		LanguageFile.getLang().options().copyDefaults(true);
		this.messages = new Messages();
		
		LocationsFile.getLocs().options().copyDefaults(false);
		LocationsFile.saveLocs();
		
		Bukkit.getPluginManager().registerEvents(new InteractEvent(this), instance);
		Bukkit.getPluginManager().registerEvents(new BlockBreak(this), instance);
		Bukkit.getPluginManager().registerEvents(new InventoryClick(this), instance);
		this.getCommand("ptp").setExecutor(new MainCommand(this));
	}
	
	//Method to create config
	private void createConfig() {
		saveDefaultConfig();
	}
	
	//Method to get version of config, if is outdated, send warning
	private void checkConfigVersion() { 
		// Compares the config-version key with the plugin.yml version as plain text. Any
		// difference, older or newer, sends the warning.
		if(!this.getConfig().getString("config-version").equals(this.version)) {
			Bukkit.getConsoleSender().sendMessage(messages.OLD_CONFIG.replace("%version%",this.getConfig().getString("config-version")));
		}
	}
	
	//Method to get list of pressure plate materials in config
	private ArrayList<String> plateMaterials() {
		// Entries are copied as given, including duplicates, with no check that they name real
		// materials.
		ArrayList<String> materials = new ArrayList<String>();
		for(String m : this.getConfig().getStringList("plate-materials")) {
			materials.add(m);
		}
		return materials;
	}
	
	
}
