/*
 * Implementers put their tap behaviour in handleClick, which takes no view or arguments.
 */
package unnamed;

/**
 * Something that acts when its view is tapped (through ClickableItemForwarder).
 */
public interface ClickableItem {

    void handleClick();
}
