/*
 * Wraps an AuthParams so it can travel in an Android Parcel, writing and reading its password and
 * login strings. write records each instance in an IdentityCollection and sends only its integer
 * key if that instance was already written. read mirrors this and reserves a key before building
 * the object, so a cyclic reference is detected. The field order must match in both directions:
 * password first, then login.
 */
package bi.bigroup.life.data.params.auth;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AuthParams$$Parcelable
    implements Parcelable, ParcelWrapper<bi.bigroup.life.data.params.auth.AuthParams>
{

  private bi.bigroup.life.data.params.auth.AuthParams authParams$$0;
  public final static Parcelable.Creator<AuthParams$$Parcelable> CREATOR = new Parcelable.Creator<AuthParams$$Parcelable>() {


    public AuthParams$$Parcelable createFromParcel(Parcel parcel$$10) {
      // Each top-level unparcel starts a fresh IdentityCollection, so identities are shared only
      // within one parcel.
      return new AuthParams$$Parcelable(read(parcel$$10, new IdentityCollection()));
    }

    public AuthParams$$Parcelable[] newArray(int n) {
      return new AuthParams$$Parcelable[n] ;
    }

  }
  ;

  public AuthParams$$Parcelable(bi.bigroup.life.data.params.auth.AuthParams authParams$$2) {
    super();
    authParams$$0 = authParams$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(authParams$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(bi.bigroup.life.data.params.auth.AuthParams authParams$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A value of -1 means this instance has not been written yet in the current pass.
    int identity$$0 = identityMap$$0 .getKey(authParams$$1);
    if (identity$$0 != (-1)) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put assigns the new key, which is written before the fields so that read can register the
      // instance under it.
      parcel$$1 .writeInt(identityMap$$0 .put(authParams$$1));
      parcel$$1 .writeString(authParams$$1 .password);
      parcel$$1 .writeString(authParams$$1 .login);
    }
  }

  @Override
  public bi.bigroup.life.data.params.auth.AuthParams getParcel() {
    return authParams$$0;
  }

  public static bi.bigroup.life.data.params.auth.AuthParams read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int n$$0 = parcel$$2 .readInt();
    // A known key means the object was already read in this pass, so the stored instance is reused
    // instead of reading fields again.
    if (identityMap$$1 .containsKey(n$$0)) {
      // A key that is reserved but not yet filled means construction is still in progress, which
      // signals a reference loop.
      if (identityMap$$1 .isReserved(n$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((bi.bigroup.life.data.params.auth.AuthParams) identityMap$$1 .get(n$$0));
    }
    // The key is reserved and filled before the fields are read, so nested references can resolve
    // to this instance.
    int key$$0 = identityMap$$1 .reserve();
    bi.bigroup.life.data.params.auth.AuthParams authParams$$3 = new bi.bigroup.life.data.params.auth.AuthParams  ();
    identityMap$$1 .put(key$$0, authParams$$3);
    authParams$$3 .password = parcel$$2 .readString();
    authParams$$3 .login = parcel$$2 .readString();
    // The object is also stored under the key read from the parcel, so later references carrying
    // that key find it.
    identityMap$$1 .put(n$$0, authParams$$3);
    return authParams$$3;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are needed.
    return 0;
  }

}
