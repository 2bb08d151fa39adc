/*
 * Mutable holder for the four strings of a custom tracking event.
 */
package torberia.veridium.insolutionsveridiumsdk.Model;

public class CustomEvent {
    public String category;
    public String action;
    public String label;
    public String value;
}
