#!/usr/bin/env python3
# Stand-in for the vendor's feedback service (https://feedback.vendor.example/Feedback/PostFeedback) that
# FeedbackSubmitter posts to. An HTTP server on 127.0.0.1 (Python 3 standard library only) that accepts
# POST /Feedback/PostFeedback, checks that the body is the JSON FeedbackSubmitter sends, appends each accepted
# record as one JSON line to a file and answers an empty body (200); a body it refuses gets an error text (400).
# Usage: python3 stubs/feedback-service.py [PORT [RECORD_FILE]]
#   PORT        default $FEEDBACK_PORT or 8765
#   RECORD_FILE default $FEEDBACK_RECORDS or /tmp/axiosim-feedback.jsonl
# Point AxioSim at it with -Daxiosim.feedbackUrl=http://127.0.0.1:PORT/Feedback/PostFeedback
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

PATH = "/Feedback/PostFeedback"
PORT = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("FEEDBACK_PORT", "8765"))
RECORDS = sys.argv[2] if len(sys.argv) > 2 else os.environ.get("FEEDBACK_RECORDS", "/tmp/axiosim-feedback.jsonl")

# Field: type (bool is checked apart, since bool is an int in Python)
VERSION_FIELDS = {"Branch": str, "Major": int, "Minor": int, "Patch": int, "ModulesString": str, "Language": str}
FIELDS = {"userEmail": str, "rating": int, "ratingText": str, "postProduct": str}


def problem(record):
    """Returns what is wrong with the record, or None when it is the feedback FeedbackSubmitter sends."""
    if not isinstance(record, dict):
        return "the body is no JSON object"
    infos = record.get("versionInfos")
    if not isinstance(infos, dict):
        return "versionInfos is missing or no object"
    for name, kind in VERSION_FIELDS.items():
        if not isinstance(infos.get(name), kind) or isinstance(infos.get(name), bool):
            return "versionInfos.%s is missing or no %s" % (name, kind.__name__)
    for name, kind in FIELDS.items():
        if not isinstance(record.get(name), kind) or isinstance(record.get(name), bool):
            return "%s is missing or no %s" % (name, kind.__name__)
    if not 0 <= record["rating"] <= 10:
        return "rating is not within 0-10"
    if "@" not in record["userEmail"]:
        return "userEmail is no mail address"
    if not record["postProduct"]:
        return "postProduct is empty"
    return None


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, text):
        body = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        if self.path != PATH:
            return self.answer(404, "no such service: %s" % self.path)
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            record = json.loads(body.decode("utf-8"))
        except ValueError as e:
            return self.answer(400, "the body is no JSON: %s" % e)
        refusal = problem(record)
        if refusal:
            return self.answer(400, refusal)
        with open(RECORDS, "a", encoding="utf-8") as out:
            out.write(json.dumps(record, ensure_ascii=False) + "\n")
        self.answer(200, "")

    def do_GET(self):
        self.answer(405, "only POST %s is served" % PATH)


if __name__ == "__main__":
    server = HTTPServer(("127.0.0.1", PORT), Handler)
    print("feedback service on http://127.0.0.1:%d%s, records in %s" % (server.server_address[1], PATH, RECORDS), flush=True)
    server.serve_forever()
