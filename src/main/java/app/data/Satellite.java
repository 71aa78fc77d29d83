package app.data;

/////////////////////////////////////////////////////////////////
// Describes a satellite: a name and the id of its image.
/////////////////////////////////////////////////////////////////
public class Satellite {
    private String name;
    /**
     * A drawable resource id; 0 when no drawable matches the satellite's lowercased name.
     */
    private int image;

    public Satellite(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
