/*
 * A color value with a selected flag that starts false.
 */
package colors

class ColorItem(val color: Int) {
    var selected = false
}
