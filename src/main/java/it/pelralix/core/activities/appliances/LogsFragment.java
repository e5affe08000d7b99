/*
 * Lists log files in the app's private storage, shows one as text, and zips and uploads one under
 * a name the user chooses. listAllFiles keeps names that start with "candy_log" or "st_" and are
 * not zip archives, then rebinds the list view. A tap reads the file and shows a wait dialog; a
 * Timer then puts the text on screen one second later. A long press offers upload, delete or
 * close. Upload opens a filename layer: requestFileName stores the source name in logname, and the
 * send button validates the name, zips the file and calls ConnectionManager.uploadLog, which
 * reports back through one success runnable and one failure runnable.
 */
package it.pelralix.core.activities.appliances;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.classes.Compress;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.connectionmanager.ConnectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LogsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    Context ctx;
    private Button buttonBack;
    private ListView listViewFile;
    private ArrayAdapter<String> adapter;
    /**
     * Backs the adapter; click positions index into it, so it is rebuilt together with the
     * adapter.
     */
    private String[] listFile;
    private TextView logTextVIew;
    private ArrayList<String> logFiles;
    /**
     * True while the text view is shown; the back button then closes the text instead of leaving.
     */
    private boolean showingText;
    private View logDialogContainer;
    private EditText editFilename;
    private Button sendButton;
    private Button cancelButton;
    /**
     * Shared by the read flow and the upload flow; uploadResult dismisses it and sets it to null.
     */
    private ProgressDialog pd;
    /**
     * Source file chosen for upload; set by requestFileName and cleared after send or cancel.
     */
    private String logname;
    private View logTextContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_log, container, false);
        ctx = getActivity();
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        buttonBack = view.findViewById(R.id.fragment_log_back_imagebutton);
        CandyUIUtility.setFontBackButton(buttonBack,ctx);
        buttonBack.setOnClickListener(this);
        listViewFile = view.findViewById(R.id.loglist);
        listViewFile.setBackgroundColor(Color.WHITE);
        logTextContainer = view.findViewById(R.id.logtext_container);
        logTextVIew = view.findViewById(R.id.logtext);
        logTextVIew.setTextSize(18);
        logTextVIew.setBackgroundColor(Color.WHITE);
        logDialogContainer = view.findViewById(R.id.fragment_log_filename_dialog_layer);
        editFilename = view.findViewById(R.id.fragment_log_filename);
        sendButton = view.findViewById(R.id.fragment_log_button_send);
        sendButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.fragment_log_button_cancel);
        cancelButton.setOnClickListener(this);
        listAllFiles();
    }

    private void listAllFiles() {
        String[] files = this.getActivity().fileList();
        if(logFiles != null) {
            logFiles.clear();
            logFiles = null;
        }
        logFiles = new ArrayList<String>();

        for (String file : files) {
            // Example: "candy_log_1.txt" and "st_a" are kept, while "candy_log_x.zip" is dropped.
            // The archives that uploadLog creates in the same directory are therefore never
            // listed.
            if ((file.startsWith("candy_log") || file.startsWith("st_")) && file.endsWith(".zip") == false) {
                logFiles.add(file);
            }
        }
        listFile = logFiles.toArray(new String[logFiles.size()]);
        adapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, android.R.id.text1, listFile);
        listViewFile.setAdapter(adapter);
        listViewFile.setOnItemClickListener(this);
        listViewFile.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == buttonBack) {
            // The first back press only closes the open text.
            if (showingText == true) {
                logTextVIew.setText("");
                logTextContainer.setVisibility(View.GONE);
                showingText = false;
                return;
            } else {
                getActivity().onBackPressed();
            }
        } else if(view == sendButton) {
            // An empty name keeps the layer open with an error on the field.
            if(isValidFilename() == false) {
                return;
            }
            String filename = editFilename.getText().toString();
            editFilename.setText("");
            logDialogContainer.setVisibility(View.GONE);
            // logname is read here before it is cleared below.
            uploadLog(logname,filename, getActivity());
            logname = null;
        } else if(view == cancelButton) {
            editFilename.setText("");
            logDialogContainer.setVisibility(View.GONE);
            logname = null;
        }
    }

    private boolean isValidFilename() {
        if (CandyStringUtility.checkStringMandatory(editFilename) == false) {
            editFilename.setError("Please provide a filename");
            return false;
        }
        return true;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        final String txtName = listFile[i];
        handleLongClick(getActivity(), txtName);
        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    private void handleLongClick(final Context ctx, final String txtName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle("File: " + txtName)
                .setItems(new String[]{"Upload", "Delete", "Close"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        switch(which) {
                            case 0: {// "Upload"
                                // Upload first asks for an archive name instead of sending right
                                // away.
                                requestFileName(ctx, txtName);
                                break;
                            }
                            case 1: {// "Delete"
                                ctx.deleteFile(txtName);
                                // The list is rebuilt so listFile positions match the remaining
                                // files.
                                listAllFiles();
                                break;
                            }
                            case 2: {// "Close"
                                dialog.dismiss();
                                break;
                            }
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String filename = listFile[i];
        // The file is read on the UI thread before the dialog appears; the timer only delays
        // showing the text.
        final String txt = CandyStringUtility.readNewLineFromFileReverted(filename, ctx);

        pd = CandyUIUtility.showWaitProgress(getActivity(), R.string.GEN_WAIT);
        pd.show();

        // Timer runs its task on its own background thread after 1000 ms, which is why
        // startReverse switches to the UI thread.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                startReverse(txt);
            }
        };
        timer.schedule(task, 1000);

    }

    private void startReverse(final String txt) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishedReversing(txt);
            }
        });
    }

    private void finishedReversing(String txt) {
        // Hides the dialog shown in onItemClick.
        CandyUIUtility.hideWaitProgress(getActivity(),pd);

        logTextVIew.setText(txt);
        logTextContainer.setVisibility(View.VISIBLE);
        showingText = true;
    }


    public void requestFileName(Context ctx, String originalFileName) {

        logname = originalFileName;
        String timestamp = DateTimeUtility.getNowYYYYMMDDhhmmss();
        // The default name starts with "candy_log" and ends in ".zip", so listAllFiles does not
        // list it.
        String zipFile = "candy_log_" + timestamp + ".zip";
        editFilename.setText(zipFile);
        logDialogContainer.setVisibility(View.VISIBLE);
    }


    private void uploadLog(String logFileName, String zipName, final Context ctx) {

        pd = CandyUIUtility.showWaitProgress(getActivity(), "Uploading file " + zipName);
        pd.show();

        // Source and archive both live in getFilesDir, the directory that fileList and deleteFile
        // use.
        String logFile = ctx.getFilesDir() + File.separator + logFileName;
        String logFileZip = ctx.getFilesDir() + File.separator + zipName;

        String[] sourceFiles = {
                logFile
        };
        Compress c = new Compress(sourceFiles, logFileZip);
        // The archive is written on the calling thread before the upload starts.
        c.zip();

        // The first runnable handles success and the second failure; both lead to uploadResult.
        ConnectionManager.uploadLog(ctx, new File(logFileZip), new Runnable() {
            @Override
            public void run() {
                uploadResult(true);
            }
        }, new Runnable() {
            @Override
            public void run() {
                uploadResult(false);
            }
        });
    }

    /**
     * b is true on success; the wait dialog is closed in either case.
     */
    private void uploadResult(boolean b) {
        if(pd != null) {
            pd.dismiss();
            pd = null;
        }
        if(b == true) {
            Toast.makeText(getActivity(), "log correctly uploaded", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "log not uploaded", Toast.LENGTH_LONG).show();
        }
    }

    public static LogsFragment newInstance() {
        LogsFragment lf = new LogsFragment();
        return  lf;
    }


}
