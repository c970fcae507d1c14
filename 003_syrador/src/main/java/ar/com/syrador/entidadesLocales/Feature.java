package ar.com.syrador.entidadesLocales;

/**
 * One page of the "what's new" screen; image is a file name under the what's-new folder.
 */
public class Feature {

    private Long id;
    private String title;
    private String description;
    private String image;

    public Feature(Long id, String title, String description, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
