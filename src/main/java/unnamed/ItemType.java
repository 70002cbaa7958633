/*
 * Integer codes for item kinds: none, department, group and user.
 */
package unnamed;

class ItemType {
    public static int None = 0;
    public static int Group = 2;
    public static int Department = 1;
    public static int User = 3;
}
