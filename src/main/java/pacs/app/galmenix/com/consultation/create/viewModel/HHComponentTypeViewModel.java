/*
 * Plain holder for a component header: its title, optional description and required flag.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

public class HHComponentTypeViewModel {
    public String name;
    public String description;
    public boolean must;
}
