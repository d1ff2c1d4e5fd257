package com.velbeno.kuaishou.addfp.android.storage;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.velbeno.kuaishou.addfp.android.util.AddFpUtils;
import com.velbeno.kuaishou.addfp.android.util.StorageCrypto;
import com.velbeno.kuaishou.addfp.device.DeviceIdentifiers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class IdentityStore {

    public static volatile IdentityStore instance = null;
    public PrefStore store = null;
    public Context context;
    public ConcurrentHashMap cacheMap = new ConcurrentHashMap(10);
    public int targetSdkVersion = 0;

    public IdentityStore( Context context ) {
        try {
            this.context = context;
            store = new PrefStore( context );
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
                targetSdkVersion = this.context.getApplicationInfo().targetSdkVersion;
            }
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
    }

    public static IdentityStore getInstance( Context context ) {
        if ( instance == null ) {
            synchronized ( IdentityStore.class ) {
                if ( instance == null ) {
                    instance = new IdentityStore( context );
                }
            }
        }
        return instance;
    }

    private String encodeMap( HashMap map ) {
        String toReturn = "";
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream( baos );
            oos.writeObject( map );
            byte[] mapBytes = baos.toByteArray();
            byte[] cipher = StorageCrypto.encryptSafe( mapBytes, StringHelper.getString("").getBytes() );
            toReturn = new String( android.util.Base64.encode( cipher,android.util.Base64.DEFAULT ) );
        } catch ( Throwable e ) {
            e.printStackTrace();
        } finally {
            if ( oos != null ) {
                try {
                    oos.close();
                } catch ( IOException e ) {
                }
            }
        }
        return toReturn;
    }

    public static void saveToFile( Context context, String json ) {
        if ( TextUtils.isEmpty( json ) ) {
            return;
        }
        FileWriter writer = null;
        try {
            File file = new File( StorageCrypto.getStorageDirectory( context, false ), new String( android.util.Base64.decode(StringHelper.getString(""),android.util.Base64.DEFAULT) ) );
            file.getParentFile().mkdirs();
            writer = new FileWriter( file, false );
            writer.write( json );
            writer.flush();
        } catch ( Throwable e ) {
        } finally {
            try {
                if ( writer != null ) {
                    writer.close();
                }
            } catch ( IOException e ) {
            }
        }
    }

    public synchronized Pair loadCache() {
        try {
            if ( cacheMap != null && !TextUtils.isEmpty( (String) cacheMap.get( StringHelper.getString("") ) ) ) {
                return Pair.create( Pair.create( true, "" ), cacheMap );
            }
            cacheMap.clear();

            String oldValue = store.loadString();
            if ( !TextUtils.isEmpty( oldValue ) ) {
                byte[] value = null;
                try {
                    value = android.util.Base64.decode( oldValue, android.util.Base64.DEFAULT );
                } catch ( Throwable e ) {
                }

                // fall back to URL-safe decoding
                if ( value == null ) {
                    try {
                        value = android.util.Base64.decode( oldValue, android.util.Base64.URL_SAFE );
                    } catch ( Throwable e ) {
                    }
                }
                try {
                    JSONObject record = new JSONObject( new String( StorageCrypto.decryptSafe(value, StringHelper.getString("").getBytes()) ) );
                    cacheMap.put( StringHelper.getString(""), record.optString( StringHelper.getString(""), "" ) );
                    cacheMap.put( StringHelper.getString(""), record.optString( StringHelper.getString(""), "" ) );
                    cacheMap.put( StringHelper.getString(""), Long.toString( record.optLong( StringHelper.getString(""), 0 ) ) );
                } catch ( Throwable e ) {
                    e.printStackTrace();
                }
            }
            if (
                cacheMap != null && cacheMap.size() > 0
                && !TextUtils.isEmpty( (String) cacheMap.get( StringHelper.getString("") ) )
            ) {
                return Pair.create( Pair.create( true, "" ), cacheMap );
            }
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
        return Pair.create( Pair.create( true, StringHelper.getString("") ), null );
    }

    public String readFile( String filename ) {
        try {
            File file = new File( StorageCrypto.getStorageDirectory( context, false ), new String( android.util.Base64.decode( filename, android.util.Base64.DEFAULT ) ) );
            if ( file.exists() ) {
                FileReader reader = new FileReader( file );
                BufferedReader bufferedReader = new BufferedReader( reader );
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while ( ( line = bufferedReader.readLine() ) != null ) {
                    stringBuilder.append( line );
                }
                bufferedReader.close();
                return stringBuilder.toString().trim();
            }
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized void saveRecord( String nid, String webNid ) {
        try {
            try {
                long now = System.currentTimeMillis();
                cacheMap.put( StringHelper.getString(""), Long.toString( now ) );
                cacheMap.put( StringHelper.getString(""), nid );
                cacheMap.put( StringHelper.getString(""), webNid );

                JSONObject record = new JSONObject();
                record.put( StringHelper.getString(""), now );
                record.put( StringHelper.getString(""), nid );
                record.put( StringHelper.getString(""), webNid );

                byte[] cipher = StorageCrypto.encryptSafe( record.toString().getBytes(), StringHelper.getString("").getBytes() );
                byte[] encoded = null;
                try {
                    encoded = android.util.Base64.encode( cipher, android.util.Base64.DEFAULT );
                } catch ( Throwable e ) {
                }
                // fall back to URL-safe encoding
                if ( encoded == null ) {
                    try {
                        encoded = android.util.Base64.encode( cipher, android.util.Base64.URL_SAFE );
                    } catch ( Throwable e ) {
                    }
                }
                if ( encoded != null ) {
                    String cipherT = new String( encoded );
                    store.saveString( cipherT );
                }
            } catch ( Throwable e ) {
            }
            String identityMapString = DeviceIdentifiers.readSystemSetting( context, StringHelper.getString("") );
            if ( TextUtils.isEmpty( identityMapString ) && AddFpUtils.hasAnyPermission( context, new String[]{ StringHelper.getString(""), StringHelper.getString("") } ) ) {
                identityMapString = readFile( StringHelper.getString("") );
            }

            HashMap<String, String> identityMap = null;
            if ( !TextUtils.isEmpty( identityMapString ) ) {
                identityMap = decodeMap( identityMapString );
                if ( identityMap != null ) {
                    VendorDetector detector = VendorDetectorHolder.INSTANCE;
                    String manufacturer = detector.detectVendor();
                    if ( !TextUtils.isEmpty( manufacturer ) ) {
                        if ( identityMap.containsKey( manufacturer ) ) {
                            identityMap.remove( manufacturer );
                        }
                        identityMap.put( detector.detectVendor(), nid );
                    }
                }
            }

            if ( identityMap == null || identityMap.size() == 0 ) {
                identityMap = new LinkedHashMap<String, String>();
                identityMap.put( VendorDetectorHolder.INSTANCE.detectVendor(), nid );
            }
            String rr = encodeMap( identityMap );
            if ( TextUtils.isEmpty( rr ) ) {
                return;
            }
            try {
                Settings.System.putString( context.getContentResolver(), StringHelper.getString(""), rr );
            } catch ( Throwable e ) {
            }
            try {
                if ( AddFpUtils.hasAnyPermission( context, new String[]{ StringHelper.getString(""), StringHelper.getString("") } ) ) {
                    saveToFile( context, rr );
                }
            } catch ( Throwable e ) {
                e.printStackTrace();
            }
        } catch ( Throwable e ) {
            e.printStackTrace();
        }
    }

    public LinkedHashMap decodeMap( String identityString ) {
        if ( TextUtils.isEmpty( identityString ) ) {
            return null;
        }

        ObjectInputStream ois = null;
        LinkedHashMap<String, String> identityMap = new LinkedHashMap<>();
        try {
            if ( !TextUtils.isEmpty( identityString ) ) {
                byte[] mapBytes = StorageCrypto.decryptSafe( android.util.Base64.decode( identityString.getBytes(), android.util.Base64.DEFAULT ), StringHelper.getString("").getBytes() );
                ByteArrayInputStream bis = new ByteArrayInputStream( mapBytes );
                ois = new ObjectInputStream( bis ) {
                    @Override
                    protected Class<?> resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException {
                        String name = desc.getName();
                        if ( !name.equals( LinkedHashMap.class.getName() )
                            && !name.equals( HashMap.class.getName() )
                            && !name.equals( String.class.getName() ) ) {
                            throw new InvalidClassException( name, "Unexpected serialized class" );
                        }
                        return super.resolveClass( desc );
                    }
                };
                identityMap = (LinkedHashMap<String, String>) ois.readObject();
            }
        } catch ( Throwable e ) {
            e.printStackTrace();
        } finally {
            if ( ois != null ) {
                try {
                    ois.close();
                } catch ( IOException e ) {
                }
            }
        }

        return identityMap;
    }

    public boolean isSdkAtLeast30() {
        return targetSdkVersion >= 30;
    }
}
