package gr.brivetia.core.objects;

/**
 * One user tag as returned by ManagerService.getUserTags. Gson builds it from the response.
 */
public class Tag {
    private String title;

    public String getTitle() {
        return title;
    }
}
