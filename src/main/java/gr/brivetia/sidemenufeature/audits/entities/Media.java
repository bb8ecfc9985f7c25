/*
 * Pairs a title with an optional file path for an image and loads the image from that path on
 * demand; a null path makes both loaders return null.
 */
package gr.brivetia.sidemenufeature.audits.entities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

public class Media {

    private String title;


    private String image_path;

    public Media(String title,String image_path){
        this.title=title;
        this.image_path=image_path;
    }
    /**
     * Keeps only the Uri's path component, so the file is later read from that path.
     */
    public Media(String title, Uri image){
        this.title=title;
        this.image_path=image.getPath();
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String cleanImagePath(String picturePath) {
        return picturePath.replace("file://", "");
    }
    /**
     * Decodes the whole file at full size; BitmapFactory also returns null when the file is
     * missing or cannot be decoded.
     */
    public Bitmap getImage() {
        if(this.image_path !=null){
            return BitmapFactory.decodeFile( this.image_path );
        }
        else{
            return null;
        }

    }
    public File getImageFile(){
        if(this.image_path !=null){
            return new File(this.image_path);
        }
        else{
            return null;
        }
    }
    public void setImage(String image_path){

        this.image_path=image_path;
    }
    public void setImage_path(String image_path){

        this.image_path=image_path;
    }
    public  String getImage_path() {
        return this.image_path;
    }
}
