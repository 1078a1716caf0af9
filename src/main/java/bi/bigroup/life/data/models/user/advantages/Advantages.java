package bi.bigroup.life.data.models.user.advantages;

/**
 * An employee advantage (benefit). The advantages tab shows each one as a brick with its title.
 */
@SuppressWarnings("unused")
public class Advantages {

    public String title;
}
