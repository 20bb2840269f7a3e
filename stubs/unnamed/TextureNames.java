package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Part of the host stand-in (see GLHost): names a GL texture id by the file of the Assets texture
 * that holds it, for the start command's report.
 */
public final class TextureNames
{
    public static String of(int id)
    {
        for(Field field : Assets.class.getDeclaredFields())
        {
            if(field.getType() != Texture.class || !Modifier.isStatic(field.getModifiers()))
                continue;
            try
            {
                Texture texture = (Texture)field.get(null);
                if(texture != null && texture.textureId == id)
                    return texture.fileName;
            }
            catch(IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return "#" + id;
    }
}
