/*
 * One row of the selected-items popup; price is preformatted text, and deletable false hides the
 * row's delete button.
 */
package pacs.app.galmenix.com.consultation.immuno.widget;

public class HHSelectedItem {
    public String id;
    public String name;
    public String price;
    public boolean deletable = true;

    public HHSelectedItem(String name, String price) {
        this.name = name;
        this.price = price;
    }
}
