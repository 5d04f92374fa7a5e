/*
 * Handles player interact events for senders who hold an arrow, according to the mode toggled in
 * BlockChange. In replace mode, a left-click saves the clicked block's state as the template, and
 * a right-click copies that template's type and data byte onto the clicked block. In delete mode,
 * a left-click sets the block to type 0.
 */
package me.calvebex.blockchange;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class BlockChangePL extends PlayerListener {

    /**
     * Static, so the last constructed listener's plugin is the one used.
     */
    public static BlockChange plugin;
    
    public BlockChangePL(BlockChange instance) {
        plugin = instance;
    }
    
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player currentPlayer = event.getPlayer();
        Action currentAction = event.getAction();
        Block chosenBlock = event.getClickedBlock();
        ItemStack holding = currentPlayer.getItemInHand();
        
        if(plugin.ReplaceToggled(currentPlayer) && currentAction.equals(Action.LEFT_CLICK_BLOCK) && holding.getType() == Material.ARROW) {
            // Config keys are the numeric type ID as text, so ID 4 is looked up as "4".
            String itemId = Integer.toString(chosenBlock.getTypeId());
            String itemName = plugin.reader.getString(itemId, "an unknown block");
            currentPlayer.sendMessage(BlockChange.prefix + "You are now replacing with " + itemName + ".");
            // Stores a BlockState snapshot, so later changes to the source block do not alter the
            // template.
            plugin.currentBlock.put(currentPlayer, chosenBlock.getState());
        }
        
        if(plugin.ReplaceToggled(currentPlayer) && currentAction.equals(Action.RIGHT_CLICK_BLOCK) && holding.getType() == Material.ARROW) {
            BlockState updatedBlock = (BlockState) plugin.currentBlock.get(currentPlayer);
            if(plugin.currentBlock.get(currentPlayer) != null) {
                chosenBlock.setTypeId(updatedBlock.getTypeId());
                // Converting the byte to text and parsing it back gives the same value.
                Byte updateByte = updatedBlock.getRawData();
                String newByte = updateByte.toString();
                chosenBlock.setData(Byte.parseByte(newByte));
            } else {
                currentPlayer.sendMessage(BlockChange.prefix + "To replace select another block first!");
            }
        }
        
        // The commands keep delete and replace exclusive, so this branch and the first one do not
        // both fire.
        if(plugin.DeleteToggled(currentPlayer) && currentAction.equals(Action.LEFT_CLICK_BLOCK) && holding.getType() == Material.ARROW) {
            chosenBlock.setTypeId(0);
        }
    }
}
