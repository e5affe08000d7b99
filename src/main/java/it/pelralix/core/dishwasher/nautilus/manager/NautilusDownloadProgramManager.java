/*
 * Looks up parent program names for an output cycle. The CSV at filePath is read once through
 * CSVUtils into a static list of ProgramDownloadInfo rows, skipping the header and any row without
 * exactly three fields. The string overload of getByOuput searches that list. The int overload
 * instead reads, on every call, a JSON array from the asset named by a string resource.
 */
package it.pelralix.core.dishwasher.nautilus.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.amazonaws.util.IOUtils;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.voicecontrol.classes.CSVUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NautilusDownloadProgramManager
{
	private static List<ProgramDownloadInfo> downloadProgramInfos;

	/**
	 * The cached list is built only when it is null or empty. After that the filePath of later
	 * calls is ignored, and a file with no valid rows is read again on each call.
	 */
	public static List<ProgramDownloadInfo> getDownloadProgramInfos(Context context,String filePath)
	{
		if (downloadProgramInfos == null || downloadProgramInfos.size() == 0)
		{
			NautilusDownloadProgramManager nautilusDownloadProgramManager = new NautilusDownloadProgramManager(context,filePath);
			downloadProgramInfos = nautilusDownloadProgramManager.downloadProgramInfos;
		}
		return downloadProgramInfos;
	}

	private NautilusDownloadProgramManager(Context context,String filePath)
	{
		int count= 0;
		downloadProgramInfos = new LinkedList<ProgramDownloadInfo>();
		List<String[]> lines = CSVUtils.readCVSLines(filePath, context);

		for (String[] strings: lines)
		{
			// skip the CSV header line
			if(count==0)
			{
				count ++;
				continue;
			}
			ProgramDownloadInfo nfcDebugInfo = new ProgramDownloadInfo(strings);
			if (nfcDebugInfo.isValid())
				downloadProgramInfos.add(nfcDebugInfo);
		}

	}

	public class ProgramDownloadInfo implements Comparable<ProgramDownloadInfo>
	{
		public boolean isValid()
		{
			return this.outputCycle != null;
		}
		/**
		 * A null array or a field count other than three leaves outputCycle null, so isValid
		 * rejects the row.
		 */
		public ProgramDownloadInfo(String[] __fields)
		{
			if (__fields == null || __fields.length != 3)
				return;

			this.outputCycle = __fields[0];
			this.priorityCycle = Utility.parseInt(__fields[1]);
			this.parentName= __fields[2];
		}

		public boolean matches(String __id)
		{
			return __id != null && __id.equalsIgnoreCase(this.outputCycle);
		}

		@Override
		public int compareTo(ProgramDownloadInfo arg0)
		{
			// Orders by ascending priority; for example, priorities 1 and 3 compare as -2.
			return this.priorityCycle - arg0.priorityCycle;
		}

		String outputCycle = null;
		String parentName = "";
		int priorityCycle = 0;
	}

	/**
	 * Returns parent names in file order for rows whose output equals the argument exactly, case
	 * included, unlike matches, which ignores case. For example, rows (X,1,A) and (X,2,B) give [A,
	 * B] for X.
	 */
	public static List<String> getByOuput(Context context, String filePath, String output){
		getDownloadProgramInfos(context, filePath);
		List<String> outList= new LinkedList<String>();
		for(ProgramDownloadInfo p : downloadProgramInfos){
			String output2 = p.outputCycle;
			if(output.equals(output2)){
				outList.add(p.parentName);
			}
		}

		return outList;
	}

	/**
	 * Collects the Name of each JSON entry whose Output equals output. Any failure, such as a
	 * missing asset or key, is printed, and the names found so far are returned.
	 */
	public static List<String> getByOuput(Context context, int output ){
		List<String> outList= new ArrayList<String>();
		try
		{
			String filename = context.getString(R.string.output_dishwasher_file_name);
			Resources resources = context.getResources();
			AssetManager assetManager = resources.getAssets();
			InputStream in = assetManager.open(filename);
			String inputAsString  = IOUtils.toString(in);
			JSONArray lines = new JSONArray(inputAsString);
			for(int i = 0;i <lines.length();i++)
			{
				JSONObject obj = lines.getJSONObject(i);
				int rawoutput = obj.getInt("Output");
				if(output == rawoutput) {
					outList.add(obj.getString("Name"));
				}
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		return outList;
	}
}
